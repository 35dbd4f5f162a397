/*
 * Runs one tic-tac-toe match on a scene2d stage: buildUi lays out a 3x3 grid of Cell actors, the
 * two player images with score labels, and the back, reset and pause buttons, and passes this
 * screen to each listener it attaches. render runs every frame and branches on the state field.
 * While RUNNING, a set moveReady lets the computer player (O) pick a cell once O's turn animation
 * has finished. updateState asks the Board logic whether the round ended, then marks the winning
 * line or plays move and milestone sounds. The win and draw totals survive reset, which rebuilds
 * the whole stage for the next round.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.board2.Board;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.CellState;
import com.elledor.kitkattoe.board.MinimaxCell;
import com.elledor.kitkattoe.board.PlainCell;
import com.elledor.kitkattoe.board.Position;
import com.elledor.kitkattoe.engine.AudioManager;
import com.elledor.kitkattoe.engine.Effects;
import com.elledor.kitkattoe.engine.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayScreen extends BaseScreen{

    static final String TAG = PlayScreen.class.getName();


    /**
     * Set by onMoveMade and setComputerFirstMove. render clears it only in one-player mode, and
     * only once playerOImage has no running actions, so a true value can wait several frames.
     */
    boolean moveReady;


    /**
     * buildUi replaces both with the actors returned by utils.wrapWithGroup, so scaling, fading
     * and the hasActions check in render all act on those wrappers.
     */
    private Actor playerXImage;
    private Actor playerOImage;

    /**
     * Ratio of label height to player image height, used to size the image wrappers so they match
     * the score text.
     */
    private float imageScale;

    /*Move thresholds and milestones that decide which sounds are played*/


    private int firstThreshold;
    /**
     * firstThreshold and secondThreshold are filled-cell counts, each redrawn in buildUi as
     * utils.randomInt(5,12). When the count after X's or O's move equals one, that player's own
     * move sound replaces the generic one.
     */
    private int secondThreshold;
    /**
     * Counts updateState calls made in one-player mode while playerTurn is false. It is set to 0
     * in buildUi and whenever 4 or 5 cells are filled, and is compared with the milestones below.
     */
    private int moveCounter;
    /**
     * Chooses which of the three sound sets (1, 2 or 3) the milestones use for the whole round.
     */
    private int soundVariant;
    /**
     * The milestones are redrawn in buildUi from rising ranges (2..4, 5..9, 12..30, 40..60).
     * finalMilestone is fixed at 555.
     */
    private int milestoneA;
    private int milestoneB;
    private int milestoneC;
    private int milestoneD;
    private int finalMilestone;



    /**
     * Visual cells indexed [row][col]. gameLogic holds the moves themselves, and render and
     * updateState keep the two in step by hand.
     */
    public Cell[][] board;

    public Board gameLogic;

    public Label xLabel;
    public Label oLabel;

    private  TextButton resumeButton;
    private TextButton menuButton;
    private TextButton quitButton;
    private TextButton firstOptionButton;
    private TextButton secondOptionButton;


    /**
     * render runs every frame while the state stays the same, so each of these flags makes its
     * branch act only on the first such frame. reset clears all four.
     */
    private boolean runningStarted;
    private boolean drawHandled;
    private boolean xWinHandled;
    private boolean oWinHandled;

    private boolean cleared =  false;



    Effects utils = new Effects();


    /**
     * In two-player mode O is a PlainCell, and render never plays the computer move.
     */
    boolean twoPlayerMode = false;


    /**
     * True while X is to move. render flips it when the computer starts its move, and updateState
     * reads it to decide whose move sounds to play.
     */
    public boolean playerTurn = true;

    /**
     * Set after X's move sound in one-player mode and cleared after the computer's move. While it
     * is set, repeated updateState calls skip X's sound and the counter reset.
     */
    private boolean moveLogged = false;


    boolean pendingScreenSwitch;
    /**
     * xWins, oWins and drawCount are never cleared by reset or buildUi. firstRound and the
     * computer's countMoves and winRatio are derived from them.
     */
    int xWins;
    int oWins;
    private int drawCount;
    private boolean firstRound=false;

    AssetManager assetManager;
    AssetManager skinAssets;


    Settings settings;

    public PlayState state;
    /**
     * playerSide is the index given to X. computerSide is the index given to O, and render also
     * sets it on each cell O fills.
     */
    int playerSide;
    int computerSide;



    Cell playerX; //Cell type X becomes human player
    Cell playerO;
    SpriteBatch batch;

    private OrthographicCamera camera;


    public Stage stage;






    /**
     * Sets up both players, the SpriteBatch, the camera and a Stage on an ExtendViewport, then
     * builds the first round. humanPlayerType and computerPlayerType become the indices of X and
     * O.
     */
    public PlayScreen(AppGame game, int humanPlayerType, int computerPlayerType,
                       boolean twoPlayerMode, AssetManager assetManager, AssetManager skinAsset, Settings settings) {
        super(game);


        pendingScreenSwitch = false;
        xWins=0;oWins=0;
        drawCount=0;
        firstRound=false;

        this.assetManager = assetManager;
        this.skinAssets = skinAsset;
        this.settings = settings;

        state = PlayState.RUNNING;
        this.playerSide = humanPlayerType;
        this.computerSide = computerPlayerType;

        playerX = new PlainCell();
        playerX.setIndex(humanPlayerType);
        // locked is what marks X: updateState treats a locked winner as X and an unlocked one as
        // O.
        playerX.locked = true;


        this.twoPlayerMode = twoPlayerMode;
        // In one-player mode O is a MinimaxCell, whose chooseMove render calls for the computer's
        // moves.
        if(twoPlayerMode) playerO = new PlainCell();
        else
        playerO = new MinimaxCell();

        playerO.setIndex(computerPlayerType);

        playerO.locked = false;

        Settings.instance.load();

        batch = new SpriteBatch();

        camera = new OrthographicCamera();

        // The world is 1080x1920 in portrait. ExtendViewport keeps that size and extends one axis
        // to match the window's aspect ratio.
        ExtendViewport viewport = new ExtendViewport(1080,1920,camera);

        stage = new Stage(viewport,batch);




        settings.load();


        // buildUi needs batch, stage and both players to exist already, so it must run last.
        buildUi();
    }



    /**
     * With repeat false, the active player's image and label go to full alpha and the image scales
     * to 1.5 over 1 s. The other player's image and label drop to 0.5 alpha and its image scales
     * back to 1. With repeat true, the active image only flashes.
     */
    void animatePlayers(boolean playerXActive, boolean repeat){

        String player = playerXActive ? playerX.getLabel() : playerO.getLabel();

        // firstRound is true only on a build with no finished rounds, so the turn toast appears
        // once per screen and not after each reset.
        if(firstRound){
            utils.showShortToast(game, player+" "+ GameAssets.INSTANCE.strings.turnText);
            firstRound = false;

        }




        float delay = utils.randomFloat(0.2f,0.7f);

        float xScale = playerXImage.getScaleX();

        ArrayList<Interpolation> interpolations = new ArrayList<>();
        interpolations.add(Interpolation.bounce);
        interpolations.add(Interpolation.pow4);
        interpolations.add(Interpolation.pow4In);
        interpolations.add(Interpolation.elasticIn);
        interpolations.add(Interpolation.swingIn);
        interpolations.add(Interpolation.bounceOut);


        if(playerXActive){

            if(repeat){

                // Three fade-out/fade-in pairs of 0.2 s each, 1.2 s in all, leaving the image
                // fully visible.
                playerXImage.addAction(Actions.sequence(
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f),
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f),
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f)));

            }

            else {

                // These are set directly rather than animated, so alpha changes at once while
                // scale eases in.
                utils.setAlpha(playerXImage,1f);
                utils.setAlpha(xLabel,1f);

                utils.setAlpha(playerOImage,0.5f);
                utils.setAlpha(oLabel,0.5f);


                playerOImage.addAction(Actions.sequence(Actions.scaleTo(1f,1f,1f,Interpolation.pow2)));

                playerXImage.addAction(Actions.sequence((Actions.scaleTo(1.5f,1.5f,1f,Interpolation.pow2))));

            }

        } else {


            if(repeat){

                playerOImage.addAction(Actions.sequence(
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f),
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f),
                        Actions.fadeOut(0.2f),
                        Actions.fadeIn(0.2f)));

            } else
            {



                utils.setAlpha(playerOImage,1f);
                utils.setAlpha(oLabel,1f);


                utils.setAlpha(playerXImage,0.5f);
                utils.setAlpha(xLabel,0.5f);

                playerXImage.addAction(Actions.sequence(Actions.scaleTo(1f,1f,1f,Interpolation.pow2)));

                if(twoPlayerMode){
                    playerOImage.addAction(Actions.sequence((Actions.scaleTo(1.5f,1.5f,1f,Interpolation.pow2))));
                } else {
                    // In one-player mode the trailing random delay of 0.2 to 0.7 s keeps O's image
                    // busy longer. render waits for hasActions to turn false before the computer
                    // moves, so this delay becomes the computer's pause.
                    playerOImage.addAction(Actions.sequence((Actions.scaleTo(1.5f,1.5f,1f,Interpolation.pow2)), Actions.delay(delay)));
                }

            }

        }

    }

    /*Flashes the active player's image and shows a turn reminder in the player's colour*/
    void remindTurn(boolean playerXActive){

        // The flash from animatePlayers and the fading message in the player's tint run at the
        // same time.
        animatePlayers(playerXActive,true);

        if(playerXActive){
            utils.showFadingMessage(stage, playerX.getLabel()+"\n"+GameAssets.INSTANCE.strings.turnReminderText, playerX.getTint());
        } else {
            utils.showFadingMessage(stage, playerO.getLabel()+"\n"+GameAssets.INSTANCE.strings.turnReminderText, playerO.getTint());
        }

    }


    /**
     * Rebuilds the whole stage for a new round. It creates fresh buttons, labels, images and
     * cells, redraws the random sound thresholds, and creates a new Board for gameLogic. The score
     * totals are kept.
     */
    private void buildUi(){

        resumeButton = new TextButton(GameAssets.INSTANCE.strings.resumeText,GameAssets.INSTANCE.skin);
        menuButton = new TextButton(GameAssets.INSTANCE.strings.menuText,GameAssets.INSTANCE.skin);
        quitButton = new TextButton(GameAssets.INSTANCE.strings.quitText,GameAssets.INSTANCE.skin, "small");
        firstOptionButton = new TextButton(GameAssets.INSTANCE.strings.firstOptionText,GameAssets.INSTANCE.skin, "small");
        secondOptionButton = new TextButton(GameAssets.INSTANCE.strings.secondOptionText,GameAssets.INSTANCE.skin, "small");



        firstOptionButton.setColor(Color.valueOf("3D629EE5"));
        secondOptionButton.setColor(Color.valueOf("FFDE00E5"));

        // Only the very first build counts as the first round. After any finished round one total
        // is above zero.
        if(oWins==0 && xWins==0 && drawCount==0)
        firstRound=true;



        // The stage receives all input, and the back key is caught so render can route it to
        // exitToMenu.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        // Removes every actor from the previous round before the new layout is added.
        stage.clear();

        /*The background is drawn without blending and stretched to the stage size*/
        batch.disableBlending();

        Image background = new Image(GameAssets.INSTANCE.uiRegions.background);
        background.setWidth(stage.getWidth());
        background.setHeight(stage.getHeight());

        stage.addActor(background);
        batch.enableBlending();

        Table topMenuTable = new Table();
        Table gameIndicatorTable = new Table();
        Table boardTable = new Table();
        Table buttonTable = new Table();
        topMenuTable.setFillParent(true);
        boardTable.setFillParent(true);
        gameIndicatorTable.setFillParent(true);
        buttonTable.setFillParent(true);



        topMenuTable.add(new Image(MenuAssets.INSTANCE.menuRegions.logoRegion)).top();
        gameIndicatorTable.add(new Image(GameAssets.INSTANCE.uiRegions.grid));

        // Both images must exist before createLabel and the wrapping below, because imageScale is
        // measured from playerXImage.
        playerXImage = new Image(playerX.getHighlightRegion());
        playerOImage = new Image(playerO.getHighlightRegion());
        {

            // When first is false, label is ignored, so a null label is accepted on the
            // first build.
            xLabel = createLabel(playerX,xLabel,xWins,false);
            oLabel = createLabel(playerO,oLabel,oWins,false);

            xLabel.setWrap(true);
            oLabel.setWrap(true);


            // For example, a label 60 high and an image 120x120 give imageScale 0.5 and wrappers
            // of 60x60.
            imageScale =  xLabel.getHeight()/playerXImage.getHeight();
            float size =  playerXImage.getWidth()*imageScale;
            playerXImage = utils.wrapWithGroup(playerXImage,size,size);
            playerOImage = utils.wrapWithGroup(playerOImage,size,size);

            buttonTable.add(new Image(MenuAssets.INSTANCE.menuRegions.gridspacerRegion)).colspan(4);


            buttonTable.row();
            // The four columns of this row hold X's image, X's score, O's image and O's score. The
            // spacer above spans all four.
            buttonTable.add(playerXImage).left().prefWidth(140);
            buttonTable.add(xLabel).left().prefWidth(380);
            buttonTable.add(playerOImage).right().prefWidth(140);
            buttonTable.add(oLabel).right().prefWidth(380);

        }





        Actor leftButton = new Image(GameAssets.INSTANCE.uiRegions.backButton);
        Actor rightButton = new Image(GameAssets.INSTANCE.uiRegions.menuButton);


        Actor resetButton = new Image(GameAssets.INSTANCE.uiRegions.resetButton);

        buttonTable.row();
        buttonTable.add(leftButton).padTop(20).left();


        // The empty cell keeps the reset and right buttons lined up with the four score columns.
        buttonTable.add();
        buttonTable.add(resetButton).padTop(20).center();
        buttonTable.add(rightButton).padTop(20).right();
        buttonTable.bottom();
        buttonTable.padBottom(200);



        // The code indexes cells as row*3+col throughout, so it assumes three columns.
        board = new Cell[3][3];


        // Each round draws its own thresholds, so the filled count that triggers a player's
        // special move sound changes from round to round.
        firstThreshold = utils.randomInt(5,12);
        secondThreshold = utils.randomInt(5,12);

        moveCounter = 0;

        soundVariant = utils.randomInt(1,3);
        milestoneA = utils.randomInt(2,4);
        milestoneB = utils.randomInt(5,9);
        milestoneC = utils.randomInt(12,30);
        milestoneD = utils.randomInt(40,60);
        finalMilestone = 555;



        gameLogic = new Board();
        // Each player's owner is the other player, so each Cell can refer to its opponent.
        playerX.setOwner(playerO);
        playerO.setOwner(playerX);

        // This must come after the wrappers and labels exist, because it adds actions and alpha to
        // them.
        animatePlayers(playerTurn,false);

        for (int row = 0; row < board.length; row++) {
            for (int col = 0; col < board[0].length; col++) {

                Cell cellObject = new Cell();


                cellObject.cellState = CellState.EMPTY;


                board[row][col] = cellObject;

                boardTable.add(cellObject);

                // Each listener gets the flat index the Board uses: row 2, col 1 gives 1 + 2*3 =
                // 7.
                cellObject.addListener(new CellClickListener(this,cellObject, col + (row*3)));


            }




            // One table row per board row gives the 3x3 layout.
            boardTable.row();
        }




        leftButton.addListener(new BackListener(this));
        resetButton.addListener(new ResetListener(this));

        rightButton.addListener(new PauseListener(this));






        topMenuTable.top();
        // The negative top padding moves the grid image and the cells up by 100 together, so they
        // stay aligned.
        gameIndicatorTable.padTop(-100);
        boardTable.padTop(-100);


        stage.addActor(topMenuTable);
        stage.addActor(gameIndicatorTable);
        stage.addActor(boardTable);
        stage.addActor(buttonTable);


    }


    /*X has moved: the computer answers once O's turn animation ends*/
    final void onMoveMade(boolean ready){
        // The listeners set moveReady through this call. render reads it on the next frame.
        moveReady = ready;
    }

    /*Who opens the next round: true gives O (the computer in one-player mode) the first move*/
    final void setComputerFirstMove(boolean computerFirst){
        // For example, computerFirst true makes playerTurn false and moveReady true. render then
        // lets O move at once and flips playerTurn back to true.
        playerTurn = !computerFirst;
        moveReady = computerFirst;
    }

    final void exitToMenu(){


        // The prompt gets a FlagCallback bound to this screen. render does not change screens
        // here; it only watches pendingScreenSwitch.
        if(game!=null) game.showPrompt(GameAssets.INSTANCE.strings.exitText, new FlagCallback(this));


    }

    /**
     * Builds a label such as "<label> 3" in the cell's tint at 0.6 font scale. When first is true,
     * the text of the given label is updated as well.
     */
    public final Label createLabel(Cell cell, Label label, int count, boolean first){

        // With first false, the label argument is never touched, so it may be null.
        if(first)label.setText(cell.getLabel()+" "+count);

        Label newLabel = new Label(cell.getLabel()+" "+count,new Label.LabelStyle(GameAssets.INSTANCE.skinBuilder.font,cell.getTint()));

        newLabel.setFontScale(0.6f);
        return  newLabel;

    }

    /**
     * Returns DRAW, X_WON or O_WON once gameLogic reports the game over, and RUNNING otherwise. It
     * plays the win sounds, and for a running game it also plays the move sounds for whichever
     * player playerTurn says just moved.
     */
    public final PlayState updateState(Cell[][] board){


        PlayState result = PlayState.RUNNING;
        boolean gameOver = false;




        if(gameLogic.isGameOver()){

            // A draw leaves gameOver false, so the move-sound branch below still runs for the last
            // move of a drawn round.
            if(gameLogic.findWinner()==null)
            {

                result = PlayState.DRAW;

            }
            else if(gameLogic.findWinner().locked)
            {
                // locked is true only on playerX, set in the constructor, so a locked winner means
                // X won.
                result = PlayState.X_WON;
                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.xWinSound);
                gameOver = true;
            }
            else if(!gameLogic.findWinner().locked)
            {
                result = PlayState.O_WON;
                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.oWinSound);
                gameOver = true;
            }

        }





        if(gameOver){
            /*Mark the cells of the winning line*/

            {
                for(Integer mark : gameLogic.getWinningLine()){


                    // Flat indices map back to grid cells: 5 gives row 5/3 = 1 and col 5%3 = 2.
                    board[mark/3][mark%3].marked = true;

                }
            }


                /*Fade the other cells and pulse the winning ones*/
                for (int i = 0;i<board.length;i++) {
                    // board.length is reused as the column bound, which holds because the grid is
                    // square.
                    for(int j = 0;j<board.length;j++){
                        if(!board[i][j].marked){
                            float alphaFactor = 0.35f;
                            utils.setAlpha(board[i][j],alphaFactor);
                        }
                        else
                        {
                            // Each winning cell grows by 0.05 to 0.07 and shrinks back twice, each
                            // step taking 0.4 to 0.6 s, so its scale ends where it started.
                            float valueX = utils.randomFloat(0.05f,0.07f);
                            float time = utils.randomFloat(0.4f,0.6f);

                            board[i][j].addAction(Actions.sequence(Actions.scaleBy(valueX,valueX,time,Interpolation.pow2),Actions.scaleBy(-valueX,-valueX,time,Interpolation.pow2)
                                    ,Actions.scaleBy(valueX,valueX,time,Interpolation.pow2),Actions.scaleBy(-valueX,-valueX,time,Interpolation.pow2)));
                        }


                    }

                }


            }


        else {

            // When playerTurn is false, the move being scored is X's. render flips playerTurn to
            // true before it scores the computer's move, so O's moves land in the else branch.
            if(!playerTurn){

                // This guard plays X's sound and resets the counter at most once until render
                // clears moveLogged after the computer's move.
                if(!moveLogged) {

                    if (gameLogic.getFilledCount() != firstThreshold) {


                        AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.xSound);

                    } else {

                        // Index 12 picks one of three voice sounds at random (randomInt 1..3)
                        // instead of the player's single moveSound.
                        if(playerX.getIndex()==12){

                            int randomIndex = utils.randomInt(1,3);
                            switch(randomIndex) {

                                case 1:
                                    AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound1);
                                    break;
                                case 2:
                                    AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound2);
                                    break;
                                case 3:
                                    AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound3);
                                    break;
                             }

                        }
                        else{
                            AudioManager.instance.playSound(playerX.moveSound);

                        }

                    }

                    // The counter is set to 0 when 4 or 5 cells are filled. In one-player mode it
                    // is then incremented straight to 1 below.
                    if (gameLogic.getFilledCount() == 4 || gameLogic.getFilledCount() == 5) moveCounter = 0;

                    }



                // The computer's taunts and vibrations apply only in one-player mode. moveLogged
                // is also set only here, so in two-player mode X's sound plays on every call.
                if(!twoPlayerMode)
                {

                    moveLogged = true;
                    /*The move counter decides when the milestone sounds play*/
                    moveCounter += 1;

                    // Each milestone block fires only on the call where the counter equals it
                    // exactly. soundVariant picks one sound from that milestone's set.
                    if(moveCounter==milestoneA){

                        switch(soundVariant){
                            case 1:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry1Sound1);
                                break;
                            case 2:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry1Sound2);
                                break;
                            case 3:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry1Sound3);
                                 break;

                        }



                    }
                    if(moveCounter==milestoneB){

                        switch(soundVariant){
                            case 1:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry2Sound1);
                                break;
                            case 2:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry2Sound2);
                                break;
                            case 3:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry2Sound3);
                                // The libGDX pattern alternates wait and vibrate times in
                                // milliseconds, starting with a 0 ms wait. Repeat -1 plays it
                                // once.
                                if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,30,30,30},-1);

                                break;

                        }



                    }
                    if(moveCounter==milestoneC){

                        switch(soundVariant){
                            case 1:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry3Sound1);
                                if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,60,60,60},-1);
                                break;
                            case 2:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry3Sound2);
                                break;
                            case 3:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry3Sound3);
                                break;

                        }



                    }

                    if(moveCounter==milestoneD){

                        if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,75,75,150},-1);

                        switch(soundVariant){
                            case 1:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry4Sound1);
                                break;
                            case 2:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry4Sound2);
                                break;
                            case 3:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry4Sound3);
                                 break;

                        }



                    }

                    // The longest pattern and a single fixed sound, independent of soundVariant.
                    if(moveCounter==finalMilestone){


                        if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,150,150,150,150,75,75,150,150,150,150,450},-1);
                        AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.angry100Sound);

                    }

                }





            }
            else
            {
                // O's counterpart of X's threshold check, using secondThreshold, without the
                // moveLogged guard or the milestones.
                if(gameLogic.getFilledCount()==secondThreshold){

                    if(playerO.getIndex()==12){

                        int randomIndex = utils.randomInt(1,3);
                        switch(randomIndex) {

                            case 1:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound1);
                                break;
                            case 2:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound2);
                                break;
                            case 3:
                                AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound3);
                                break;
                        }

                    }
                    else{
                        AudioManager.instance.playSound(playerO.moveSound);

                    }



                }
                else{

                    AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.oSound);

                }


            }
        }
        return  result;
    }

    /*Reset current game state*/
    public final void reset(){

        // All four handled flags must be cleared, or the next round's end would be ignored, and
        // runningStarted must be cleared so the turn reminder plays again.
        state = PlayState.RUNNING;
        runningStarted = false;
        drawHandled = false;
        xWinHandled = false;
        oWinHandled = false;


        // Rebuilding the UI also gives a new Board and empty cells. The win totals carry over.
        buildUi();
    }

    /**
     * Here x is the column and y the row of the last move; render passes (col, row). Cells left of
     * column x are highlighted, cells right of it are not, and cells in column x keep their
     * current highlight. Each cell's position is set relative to the last move.
     */
    public final void markDirections(int x,int y){
        for(int i = 0; i<9;i++){

            int row = i / 3;
            int col = i % 3;

            // For example, with a last move at the centre (x=1, y=1), column 0 is highlighted,
            // column 2 is not, and column 1 keeps its current highlight.
            if(x - col < 0)
            {
                board[row][col].setHighlighted(false);
            }
            else if(x==col){
                board[row][col].setHighlighted(board[row][col].highlighted);
            } else {
                board[row][col].setHighlighted(true);

        }
            // These tests do not exclude each other on their own, but each cell matches one at
            // most. Other columns in the same row get LEFT, and in rows below or above the move
            // LEFT_UP or LEFT_DOWN. The same column gets UP below and DOWN above. The moved cell
            // itself keeps its position.
            if((x-col!=0) && (y==row)){
            board[row][col].position = Position.LEFT;
        }

            if((x-col!=0) && (y-row<0)){
            board[row][col].position = Position.LEFT_UP;
        }

            if((x==col) && (y-row<0)){
            board[row][col].position = Position.UP;
        }

            if((x==col) && (y-row>0)){
            board[row][col].position = Position.DOWN;
        }

            if((x-col != 0) && (y-row>0)){
            board[row][col].position = Position.LEFT_DOWN;
        }
        }

    }
    /**
     * Lays a 0.7-alpha backdrop under a column of buttons. The top button depends on firstTime,
     * and both tables are added by ShowTablesTask after delay seconds. With firstTime true the
     * state is left as it is, so play is not marked PAUSED.
     */
    public final void showPauseMenu(boolean firstTime, float delay){

        if(!firstTime)state = PlayState.PAUSED;

        Table table = new Table();
        Table background = new Table();
        table.setFillParent(true);
        background.setFillParent(true);
        Image gameBackground = new Image(GameAssets.INSTANCE.uiRegions.pixel);
        gameBackground.setSize(stage.getWidth(),stage.getHeight());
        utils.setAlpha(gameBackground,0.7f);
        background.add(gameBackground);

        // resumeButton, which carries RestartListener, appears only on the firstTime call.
        // menuButton, which carries ResumeListener and the two tables, appears otherwise.
        if(firstTime){
            table.add(resumeButton).center().padTop(350).padBottom(70);
        }
        else
            table.add(menuButton).center().padTop(350).padBottom(70);
        table.row();
        table.add(firstOptionButton);
        table.row();
        table.add(secondOptionButton).padTop(10);
        table.row();
        table.add(quitButton).padTop(10);


        // The buttons live until the next buildUi: drop the listeners an earlier call added.
        for (TextButton button : new TextButton[]{resumeButton, menuButton, quitButton, firstOptionButton, secondOptionButton}) {
            button.clearListeners();
            // getClickListener returns the button's own ClickListener, which clearListeners also
            // removes. Adding it back keeps the pressed and hover states working.
            button.addListener(button.getClickListener());
        }
        resumeButton.addListener(new RestartListener(this));
        menuButton.addListener(new ResumeListener(this,background,table));
        quitButton.addListener(new MenuListener(this));
        firstOptionButton.addListener(new ShareGameListener(this));
        secondOptionButton.addListener(new RateListener(this));
        // The tables are added to the stage only when this timer fires, so the menu shows up after
        // delay seconds.
        Timer.schedule(new ShowTablesTask(this,background, table), delay);

    }

    @Override
    public void dispose() {
        // Teardown is posted to the render thread, so it runs after the current frame rather than
        // inside this call.
        Gdx.app.postRunnable(new DisposeGameTask(this));
    }

    @Override
    public void pause() {
        Gdx.app.log(TAG,"pause");
        Gdx.app.log(TAG,""+state);
        Gdx.app.log(TAG,""+batch.renderCalls);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(100/255f,149/255f,237/255f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // When the flag is set, a new PickScreen is created and set on every frame until the
        // screen changes. The rest of this frame still runs.
        if(pendingScreenSwitch)game.setScreen(new PickScreen(game,twoPlayerMode,assetManager,skinAssets,settings));

        // Both the Android back key and Escape lead to the exit prompt, and the game keeps running
        // behind it.
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)||Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)){
            exitToMenu();
        }

        switch(state){
            case RUNNING:
                // The turn reminder plays on the first RUNNING frame after construction or reset.
                if(!runningStarted){
                    runningStarted=true;
                    remindTurn(playerTurn);
                }

                if(moveReady) {

                    // The computer waits until O's scale-and-delay animation from animatePlayers
                    // is finished. In two-player mode moveReady is never cleared here.
                    if(!twoPlayerMode && !playerOImage.hasActions()){

                        moveReady = false;
                        // playerTurn flips before updateState runs, so updateState plays O's
                        // sounds for this move.
                        playerTurn=!playerTurn;
                        Cell computerPlayer = playerO;





                        Gdx.app.log("start computermove","start computermove");

                        /*
                        The computer starts from a random empty cell; depending on its level,
                        the filled cell count and the number of rounds played it takes
                        its own chosen move instead.
                        */

                        int countMoves = drawCount + xWins + oWins + 1;

                        // countMoves is the current round number: 2 X wins, 1 O win and 1 draw
                        // give round 5. winRatio of (xWins+1)/(oWins+1) rises as X wins more, for
                        // example 3 X wins and 0 O wins give 4.0.
                        float winRatio = (xWins+1f)/(oWins+1);

                        List<Integer> randomFill = gameLogic.getEmptyCells();
                        Random rng = new Random();
                        // nextInt throws on an empty list. This relies on the state leaving
                        // RUNNING before the board is full, since the computer only moves while
                        // RUNNING.
                        int randomIndex = rng.nextInt(randomFill.size());

                        int aiMove = randomFill.get(randomIndex);

                        // Index 1 plays randomly except in every 19th round. An index outside
                        // 1..12 always plays the random cell.
                        if(computerPlayer.getIndex()==1){
                            if(countMoves%19==0) aiMove = computerPlayer.chooseMove(gameLogic);
                        }


                        if(computerPlayer.getIndex()>1 && computerPlayer.getIndex() <=3){

                            // Indices 2 and 3 use chooseMove only when 5 or 6 cells are filled, or
                            // in every 19th round.
                            if(gameLogic.getFilledCount()==5 || gameLogic.getFilledCount()==6 || countMoves%19==0) aiMove = computerPlayer.chooseMove(gameLogic);
                        }


                        if(computerPlayer.getIndex()>=4 && computerPlayer.getIndex() <=6){

                            if(gameLogic.getFilledCount()==4 || gameLogic.getFilledCount()==5 || gameLogic.getFilledCount()==6 || gameLogic.getFilledCount()==7 || countMoves%15==0 )
                                aiMove = computerPlayer.chooseMove(gameLogic);
                        }


                        if(computerPlayer.getIndex()>=7 && computerPlayer.getIndex() <=9){

                            // Indices 7 to 9 play randomly only when 1 to 3 cells are filled, and
                            // use chooseMove in every 10th round.
                            if(gameLogic.getFilledCount()==1 || gameLogic.getFilledCount()==2 || gameLogic.getFilledCount()==3){}
                            else aiMove = computerPlayer.chooseMove(gameLogic);

                            if(countMoves%10==0)
                                aiMove = computerPlayer.chooseMove(gameLogic);
                        }


                        if(computerPlayer.getIndex()>=10 && computerPlayer.getIndex() <=11){

                            // Indices 10 and 11 play randomly only when 1 or 2 cells are filled
                            // and winRatio is below 1.25, and use chooseMove in the listed rounds
                            // and every 9th round.
                            if((gameLogic.getFilledCount()==1 || gameLogic.getFilledCount()==2) && winRatio<1.25f){}
                            else aiMove = computerPlayer.chooseMove(gameLogic);

                            if(countMoves==4 || countMoves == 9 || countMoves==11 || countMoves==12 || countMoves==23 || countMoves==42 || countMoves==18)
                                aiMove = computerPlayer.chooseMove(gameLogic);

                            if(countMoves%9==0)
                                aiMove = computerPlayer.chooseMove(gameLogic);
                        }



                        if(computerPlayer.getIndex() == 12){

                            // Index 12 plays randomly only when 1 or 2 cells are filled and
                            // winRatio is below 1.17. For example, 0 X wins and 0 O wins give 1.0,
                            // a random reply. 1 X win and 0 O wins give 2.0, so chooseMove is
                            // used.
                            if((gameLogic.getFilledCount()==1 || gameLogic.getFilledCount()==2) && winRatio<1.17f){aiMove = randomFill.get(randomIndex); }
                            else aiMove = computerPlayer.chooseMove(gameLogic);

                            if(countMoves==1 || countMoves == 2 || countMoves==3 || countMoves==9 || countMoves==10
                                    || countMoves==15 || countMoves==16 || countMoves==20 || countMoves==21 || countMoves==48
                                    || countMoves == 49 || countMoves==60 || countMoves ==61 || countMoves==62 || countMoves==63
                                    )
                                aiMove = computerPlayer.chooseMove(gameLogic);

                            if(countMoves%5==0)
                                aiMove = computerPlayer.chooseMove(gameLogic);
                        }

                        Gdx.app.log("end computermove","end computermove");





                        Gdx.app.log("Computer move ",""+aiMove);
                        Gdx.app.log("Random move ",""+aiMove);
                        for(Integer possibleMove : gameLogic.getEmptyCells())Gdx.app.log("Possible move: ",""+possibleMove);

                        // The move is recorded in gameLogic before the visual cell changes, so
                        // updateState below sees it.
                        gameLogic.setCell(aiMove,computerPlayer);
                        gameLogic.setLastMove(aiMove);
                        Gdx.app.log("row:"+aiMove/3," col:"+aiMove%3);

                        /*Setting the board appearance*/
                        int row = aiMove/3;
                        int col = aiMove%3;

                        // x and y are the row and column of aiMove, because lastMove was set to it
                        // just above.
                        int x = gameLogic.getLastMove()/3;
                        int y = gameLogic.getLastMove()%3;

                        board[row][col].setIndex(computerSide);
                        board[row][col].cellState = CellState.O;


                        // Since y equals col here, col-y is 0 and this cell is always left
                        // unhighlighted before markDirections runs.
                        if(col-y<0)
                        {
                            board[row][col].setHighlighted(true);
                        }
                        else
                            board[row][col].setHighlighted(false);

                        // The arguments are passed as (column, row), as markDirections expects.
                        markDirections(y,x);


                        // The cell snaps to transparent and fades in over 0.35 s, so the new O
                        // appears gradually.
                        board[row][col].addAction(Actions.sequence(Actions.fadeOut(0),Actions.fadeIn(0.35f)));

                        // This clears moveLogged only after updateState has run, so X's next move
                        // sound can play again.
                        state = updateState(board);
                        moveLogged = false;
                        if(state == PlayState.RUNNING){
                            // Only a running round hands the turn display back to X. A finished
                            // round keeps its final look.
                            animatePlayers(true,false);}




                    }


                }
                break;

            case X_WON:

                // The total is counted once, and XWinTask runs after 1 s, which leaves time for
                // the winning line to pulse.
                if(!xWinHandled)
                {
                    xWins +=1;



                    Timer.schedule(new XWinTask(this),1f);


                    if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,25},-1);
                    xWinHandled = true;
                }

                break;

            case O_WON:

                if(!oWinHandled)
                {

                    oWins +=1;



                    Timer.schedule(new OWinTask(this),1f);

                    if(settings.vibrationEnabled)Gdx.input.vibrate(new long[]{0,25,300,25},-1);
                    oWinHandled = true;
                }
                break;

            case DRAW:



                if(!drawHandled)
                {

                    drawCount+=1;



                    Timer.schedule(new DrawTask(this),1f);

                    drawHandled = true;


                }

                break;


        }

        // act must run before draw so this frame's action updates are shown.
        stage.act(delta);

        stage.draw();
        stage.setDebugAll(false);




    }

    @Override
    public void resize(int width, int height) {
        // The true argument re-centres the camera, so the 1080x1920 world stays centred after a
        // resize.
        stage.getViewport().update(width,height,true);
    }

    @Override
    public void show() {
        Gdx.app.log(TAG,"show");
        Gdx.app.log(TAG,""+state);

    }
}
