/*
 * Builds the pick screen in the constructor. All parts sit on one Stage with a 1080x1920
 * ExtendViewport: a background, a header with two player portraits, a 4x3 board of Cell actors
 * (two of which may be replaced by link images), a hidden result image and a footer menu button.
 * Taps flow through PickCellListener into the selectedFirst and selectedSecond slots, then into
 * animateCellSelection and updateCellStates. The link listeners record click counts and times,
 * which resume() checks before storing marker values in Settings. Timed behaviour runs as scene2d
 * actions advanced by stage.act in render. The back key and the menu button each return to a new
 * MenuScreen.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.Position;
import com.elledor.kitkattoe.engine.Effects;
import com.elledor.kitkattoe.engine.Settings;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Character pick screen: each side picks its cat from the 4x3 board before the game starts
 */
public class PickScreen extends BaseScreen
{



    private static final String LOG_TAG = PickScreen.class.getName();
    private boolean done = false;

    Image resultImage;

    Effects effects = new Effects();

    private Table headerTable = new Table();
    private Table boardTable = new Table();
    private Table messageTable = new Table();
    private Table footerTable = new Table();


    /**
     * Holds the cell index (1 to 12) of player 1's pick. selectedSecond holds player 2's pick.
     */
    final int[] selectedFirst = new int[1];
    final int[] selectedSecond = new int[1];

    AssetManager assets;
    AssetManager menuAssets;

    Settings gameData;
    public boolean playerFirst;
    private OrthographicCamera camera;

    SpriteBatch batch;
    public Stage stage;
    PickState state;
    private Image background;
    Image player1Image;
    private Image versusImage;
    Image player2Image;


    private Cell [] [] cells;

    /**
     * Taps on the cell-4 and cell-12 link images, counted by PlusLinkListener and
     * FacebookLinkListener. resume() acts only when a count is above zero.
     */
    int player1Clicks;
    int player2Clicks;

    /**
     * System.currentTimeMillis values taken when each link was last opened. resume() measures the
     * time elapsed since them.
     */
    long plusClickTime;
    long facebookClickTime;


    private Image menuButton;


    public Cell lastCell;


    /**
     * Constructor of the pick screen
     * @param game the game
     * @param playerFirst {@link #playerFirst}
     * @param assets gameplay assets
     * @param menuAssets menu screen assets
     * @param settings game settings (for example vibration settings)
     */
    public PickScreen(AppGame game, boolean playerFirst, AssetManager assets, AssetManager menuAssets, Settings settings)
    {
        super(game);
        this.assets = assets;
        this.menuAssets = menuAssets;
        this.gameData = settings;
        this.playerFirst = playerFirst;

        camera = new OrthographicCamera();

        // Fixes a 1080x1920 virtual area. ExtendViewport keeps that aspect and extends one side to
        // fill the screen.
        ExtendViewport viewport = new ExtendViewport(1080, 1920, camera);


        if (batch != null)
            Gdx.app.log(LOG_TAG, batch.toString());
        else
            Gdx.app.log(LOG_TAG, "batch je null");

        batch = new SpriteBatch();


        // The stage draws with this batch and holds every actor added below.
        stage = new Stage(viewport, batch);

        // -1 marks "no cell picked"; PickCellListener tests this to tell the first pick from the
        // second.
        selectedFirst[0] = -1;
        selectedSecond[0] = -1;


        state = PickState.INITIAL;


        Gdx.input.setInputProcessor(stage);
        // Catching the back key keeps the system from handling it, so render() can react to
        // Keys.BACK.
        Gdx.input.setCatchBackKey(true);

        stage.clear();

        batch.disableBlending();
        background = new Image(GameAssets.INSTANCE.uiRegions.background);
        background.setWidth(stage.getWidth());
        background.setHeight(stage.getHeight());

        stage.addActor(background);

        batch.enableBlending();


        // All four tables fill the stage and overlap. Each shows in its own area only through its
        // alignment (top, bottom) and padding.
        headerTable.setFillParent(true);

        messageTable.setFillParent(true);

        boardTable.setFillParent(true);


        footerTable.setFillParent(true);

        headerTable.top();

        player1Image = new Image(MenuAssets.INSTANCE.menuRegions.personRegion);
        versusImage = new Image(MenuAssets.INSTANCE.menuRegions.vsRegion);

        // With playerFirst set, both portraits show a person. Otherwise the second shows the
        // mobile image.
        if (playerFirst)
            player2Image = new Image(MenuAssets.INSTANCE.menuRegions.personRegion);
        else
            player2Image = new Image(MenuAssets.INSTANCE.menuRegions.mobileRegion);

        effects.wrapWithGroup(player1Image, player1Image.getWidth(), player1Image.getHeight());
        effects.wrapWithGroup(player2Image, player2Image.getWidth(), player2Image.getHeight());

        headerTable.add(player1Image).left().padRight(120f);
        headerTable.add(versusImage).center();
        headerTable.add(player2Image).right().padLeft(120f);

        effects.showShortToast(this.game, GameAssets.INSTANCE.strings.startMessage);

        // Starts player 1's blinking. PickCellListener clears it on the first pick.
        animateHighlight(false);


        headerTable.top().padTop(30f);

        headerTable.row();





        // The grid is 4 rows by 3 columns. cellIndex is raised before use, so the indices run from
        // 1 to 12 row by row as i*3+k+1: row 1, column 0 gives 4, and row 3, column 2 gives 12.
        cells = new Cell[4][3];

        final Image plusImage = new Image(GameAssets.INSTANCE.playerRegions.hiddenPlayer4Region);
        final Image facebookImage = new Image(GameAssets.INSTANCE.playerRegions.hiddenPlayer12Region);

        player1Clicks = 0;
        player2Clicks = 0;

        int cellIndex = 0;
        for(int i = 0; i < cells.length; i++)
        {
            for(int k = 0; k < cells[0].length; k++)
            {
                cellIndex++;
                final Cell cell = new Cell();
                cell.setIndex(cellIndex);
                cells[i][k] = cell;

                // cells 4 and 12 show link images until the stored value marks the link as visited
                if (cellIndex == 4 && gameData.valueFour != 988424)
                {

                    // The table then holds the link image instead of the Cell, so this cell is not
                    // on the board, though it still gets a PickCellListener below.
                    boardTable.add(effects.wrapWithGroup(plusImage, cell.getWidth(), cell.getHeight()));
                    plusImage.addListener(new PlusLinkListener(this));
                }
                else if (cellIndex == 12 && gameData.valueFive != 546773)
                {

                    boardTable.add(effects.wrapWithGroup(facebookImage, cell.getWidth(), cell.getHeight()));
                    facebookImage.addListener(new FacebookLinkListener(this));
                }
                else
                {

                    boardTable.add(effects.wrapWithGroup(cell, cell.getWidth(), cell.getHeight()));
                }

                // k and i become the listener's column and row for updateCellStates.
                cell.addListener(new PickCellListener(this, cellIndex, cell, k, i));
            }

            boardTable.row();

        }

        resultImage = new Image(GameAssets.INSTANCE.uiRegions.hardnessButton);
        messageTable.add(new Image(MenuAssets.INSTANCE.menuRegions.gridspacerRegion));
        messageTable.add(resultImage);

        // Stays hidden until animateCellSelection shows it after the first pick, when playerFirst
        // is false.
        resultImage.setVisible(false);

        footerTable.add(new Image(MenuAssets.INSTANCE.menuRegions.gridspacerRegion));

        footerTable.row();

        menuButton = new Image(GameAssets.INSTANCE.uiRegions.menuButton);

        footerTable.add(menuButton).left();
        footerTable.padBottom(200f);
        footerTable.bottom();


        menuButton.addListener(new MenuNavListener(this));



        boardTable.padBottom(100f);

        messageTable.padBottom(100f);




        stage.addActor(headerTable);

        stage.addActor(messageTable);
        stage.addActor(boardTable);
        stage.addActor(footerTable);

        stage.setDebugAll(false);
    }

    // Plays the selection animation on the cell; after the first selection it also
    // highlights player 2 and, unless playerFirst is set, shows the result image.
    void animateCellSelection(int player, Cell cell)
    {
        // A fresh single-slot holder is made for each call and handed to StateRunnable.
        int[] selection = new int[1];

        if (player == 1)
        {
            animateHighlight(true);

            if (!playerFirst)
            {
                resultImage.setVisible(true);
                effects.setAlpha(resultImage, 0f);

                resultImage.setOrigin(resultImage.getWidth()/2f, resultImage.getHeight()/2f);
                // Waits 0.4 s, grows to 1.05 while fading in over 0.2 s, then settles to
                // normal size over 0.4 s.
                resultImage.addAction(
                        sequence(
                                delay(0.4f),
                                parallel(scaleTo(1.05f, 1.05f, 0.2f, Interpolation.pow2),
                                        fadeIn(0.2f)),
                                scaleTo(1f, 1f, 0.4f, Interpolation.pow2)

                        )

                );
            }
        }

        // Timeline after the tap: the cell grows to 1.1 over 0.2 s and shrinks back over 0.4 s.
        // StateRunnable runs at about 0.7 s and ScreenSwitchRunnable at about 2.1 s.
        cell.addAction(
                sequence(
                        parallel(
                                scaleTo(1.1f, 1.1f, 0.2f, Interpolation.pow2)
                        ),
                        scaleTo(1f, 1f, 0.4f, Interpolation.pow2),
                        delay(0.1f, run(new StateRunnable(this, player, selection))),
                        delay(1.4f, run(new ScreenSwitchRunnable(this, cell)))
                )
        );
    }

    /**
     * true animates player 2's portrait and false animates player 1's. Each starts after 2.2 s
     * with a 2.2 s blink (0.4+0.4+0.3+0.4+0.3+0.4). It then repeats a 4 s pause and the same blink
     * forever. In parallel, a second branch runs its runnable twice, at 10 s and 20 s into that
     * stage, which is 14.4 s and 24.4 s after the call. The forever branch never ends, so only
     * clearActions stops the sequence.
     */
    final void animateHighlight(boolean player)
    {
        if (player)
        {
            // Player 2's branch runs TurnEndRunnable, given the flag.
            player2Image.addAction(
                    sequence(
                            delay(2.2f),
                            fadeOut(0.4f),
                            fadeIn(0.4f),
                            fadeOut(0.3f),
                            fadeIn(0.4f),
                            fadeOut(0.3f),
                            fadeIn(0.4f),
                            parallel(

                                    repeat(RepeatAction.FOREVER, delay(4f, sequence(
                                            fadeOut(0.4f),
                                            fadeIn(0.4f),
                                            fadeOut(0.3f),
                                            fadeIn(0.4f),
                                            fadeOut(0.3f),
                                            fadeIn(0.4f)))),
                                    repeat(2, delay(10f, run(new TurnEndRunnable(this, player))))
                            )
                    )
            );
        }
        else
        {
            // Player 1's branch runs ResetRunnable instead.
            player1Image.addAction(
                    sequence(
                            delay(2.2f),
                            fadeOut(0.4f),
                            fadeIn(0.4f),
                            fadeOut(0.3f),
                            fadeIn(0.4f),
                            fadeOut(0.3f),
                            fadeIn(0.4f),
                            parallel(

                                    repeat(RepeatAction.FOREVER, delay(4f, sequence(
                                            fadeOut(0.4f),
                                            fadeIn(0.4f),
                                            fadeOut(0.3f),
                                            fadeIn(0.4f),
                                            fadeOut(0.3f),
                                            fadeIn(0.4f)))),
                                    repeat(2, delay(10f, run(new ResetRunnable(this))))
                            )
                    )
            );
        }
    }



    /**
     * Walks all 12 cells with row x = i/3 and column y = i%3, the same order the constructor uses,
     * and compares each cell with the tapped col and row. Cells in columns left of the tapped one
     * are highlighted, cells to its right are not, and cells in the tapped column keep their
     * current flag.
     */
    public final void updateCellStates(int col, int row)
    {
        for (int i = 0; i < 12; i++)
        {
            int x = i/3;
            int y = i%3;
            if (col - y < 0)
            {
                cells[x][y].setHighlighted(false);
            }
            else if (col == y)
            {
                // Re-applies the cell's own flag, so its highlight is unchanged.
                cells[x][y].setHighlighted(cells[x][y].highlighted);
            }
            else
                cells[x][y].setHighlighted(true);

            // A cell in another column and the same row gets LEFT. In another column with a larger
            // row it gets LEFT_UP, and with a smaller row LEFT_DOWN. In the same column, a larger
            // row gives UP and a smaller row gives DOWN. The tapped cell keeps its position.
            // Example with col 1, row 2: i=4 gives x 1, y 1, the same column with row - x = 1, so
            // that cell gets DOWN.
            if (col - y != 0 && row == x)
            {
                cells[x][y].position = Position.LEFT;
            }
            if (col - y != 0 && row - x < 0)
            {
                cells[x][y].position = Position.LEFT_UP;
            }
            if (col == y && row - x < 0)
            {
                cells[x][y].position = Position.UP;
            }
            if (col == y && row - x > 0)
            {
                cells[x][y].position = Position.DOWN;
            }
            if (col - y != 0 && row - x > 0)
            {
                cells[x][y].position = Position.LEFT_DOWN;
            }

        }
    }



    /*Back to the idle look: every eye centred*/
    static void resetBoard(PickScreen screen, int unused)
    {
        // Covers the full 4x3 array, including cells whose place is taken by a link image.
        for (Cell[] row : screen.cells)
            for (Cell cell : row)
                cell.position = Position.CENTER;
    }

    /*Back to the idle look: no cell highlighted*/
    static void resetHighlights(PickScreen screen, int unused)
    {
        // Same full-grid walk as resetBoard.
        for (Cell[] row : screen.cells)
            for (Cell cell : row)
                cell.setHighlighted(false);
    }

    @Override
    public void dispose () {
        // postRunnable queues DelayedDisposeRunnable to run on the render thread before a later
        // frame, not within this call.
        Gdx.app.postRunnable(new DelayedDisposeRunnable(this));
    }


    @Override
    public void pause() {
    }

    /**
     * Render method for the pick screen. Checks the back key and draws the stage
     * @param delta Time difference between render calls
     */
    @Override
    public void render (float delta)
    {

        Gdx.gl.glClearColor(100/255f, 149/255f, 237/255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // isKeyJustPressed is true only in the frame the key goes down, so one press makes one
        // MenuScreen. The key reaches this check because the constructor catches it.
        if ( Gdx.input.isKeyJustPressed( Input.Keys.BACK)) {
            game.setScreen(new MenuScreen(game, assets, menuAssets));
        }


        // act advances every action, so all delays, blinks and runnable timings on this screen
        // depend on this call each frame.
        stage.act(delta);

        stage.draw();
    }


    /**
     * This is the callback that is called when window is resized (rotated)
     * @param width window width
     * @param height window height
     */
    @Override
    public void resize (int width, int height)
    {

        // true re-centres the camera on the world after the size change.
        stage.getViewport().update(width, height, true);
    }

    // after a link was opened, coming back late enough marks it as visited
    @Override
    public void resume()
    {

        // Example: returning 7000 ms after the link was opened gives 7000 > 5900, so the marker
        // value is stored and saved and the game goes to the menu. A later PickScreen then places
        // the plain cell 4 on the board. At 5000 ms nothing changes.
        if (player1Clicks > 0)
        {
            Gdx.app.log("u4 time ", "" + (System.currentTimeMillis() - plusClickTime) );
            if (System.currentTimeMillis() - plusClickTime > 5900)
            {

                gameData.valueFour = 988424;
                gameData.save();
                game.setScreen(new MenuScreen(game, assets, menuAssets));
            }
        }
        // The cell-12 link uses a 6500 ms threshold and its own stored value. Both checks can run
        // in the same call.
        if (player2Clicks > 0)
        {
            Gdx.app.log("u12 time ", "" + (System.currentTimeMillis() - facebookClickTime) );
            if (System.currentTimeMillis() - facebookClickTime > 6500)
            {

                gameData.valueFive = 546773;
                gameData.save();
                game.setScreen(new MenuScreen(game, assets, menuAssets));
            }
        }

    }

    @Override
    public void show ()
    {
        game.showGameplay();

        // batch is created in the constructor, so it is set when show() runs.
        Gdx.app.log(LOG_TAG, batch.toString());
    }
}
