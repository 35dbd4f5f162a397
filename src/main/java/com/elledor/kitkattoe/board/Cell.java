/*
 * Scene2d actor that draws one board cell as a 340-pixel square with a marker image on top, and
 * carries the tint, label and sound picked by its index. setIndex fills those from GameAssets.
 * draw then chooses what to render from cellState, mirrors the art when highlighted, and moves the
 * marker by a per-index offset whose x and y adjustments depend on position. owner links cells
 * into the turn order that MinimaxCell follows, and chooseMove is the hook subclasses replace.
 */
package com.elledor.kitkattoe.board;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.board2.Board;

/**
 * Scene2d actor for one cell. setIndex fills the regions draw reads, so it must run after
 * GameAssets is loaded and before any non-empty state is drawn.
 */
public class Cell extends Group {
    public boolean locked;
    /**
     * When true, draw mirrors the cell image horizontally and subtracts the marker's x offset
     * instead of adding it.
     */
    public boolean highlighted;
    public boolean marked;
    /**
     * EMPTY draws only the transparent region; every other value draws the cell and marker images,
     * so the constructor's NOT_SELECTED already needs setIndex to have run before the first draw.
     */
    public CellState cellState;
    /**
     * Chooses which adjustments getOffsetX and getOffsetY add to the per-index base marker offset.
     */
    public Position position;
    /**
     * Set only by indexes 1 to 12 in setIndex; other indexes leave it as it was, which is null on
     * a fresh cell.
     */
    public Sound moveSound;

    /**
     * The cell that MinimaxCell treats as the next mover after this one; null until setOwner is
     * called.
     */
    private Cell owner;
    /**
     * Row of the offsets table and key for the asset choice in setIndex; 0 until setIndex runs.
     */
    private int index;
    private AtlasRegion cellRegion;
    private AtlasRegion markerRegion;
    private AtlasRegion highlightRegion;
    private String label;
    /**
     * Only its red, green and blue reach the selection underlay in draw, which fixes the alpha at
     * 0.9.
     */
    private Color tint;
    /**
     * Scratch colour reused every frame to remember and restore the batch colour around the tinted
     * underlay, so draw allocates nothing.
     */
    private Color savedColor = new Color();

    public Cell() {
        this.locked = false;
        this.highlighted = false;
        this.marked = false;
        this.cellState = CellState.NOT_SELECTED;
        this.position = Position.CENTER;

        setWidth(340.0f);
        setHeight(340.0f);
        // x of -170 puts the square's horizontal centre on the parent's origin, and y 0 puts its
        // bottom edge there.
        setPosition(-getWidth() / 2.0f, 0.0f);
        // The origin becomes (170, 170), so the scale and rotation that draw passes on pivot
        // around the middle of the cell.
        setOrigin(Align.center);
    }

    // per index: base marker offset {x, y} and position adjustment {x, y}
    private int[][][] offsets = new int[][][]{
            {
                    {-60, 0}, {-30, 30}
            },
            {
                    {-60, 0}, {-30, 30}
            },
            {
                    {-18, 20}, {-8, 6}
            },
            {
                    {-20, 66}, {-8, 8}
            },
            {
                    {0, 0}, {0, 0}
            },
            {
                    {6, 80}, {-6, 6}
            },
            {
                    {-60, 0}, {-30, 30}
            },
            {
                    {-10, 56}, {-12, 12}
            },
            {
                    {-8, 52}, {-8, 8}
            },
            {
                    {0, 0}, {0, 0}
            },
            {
                    {0, 0}, {0, 0}
            },
            {
                    {-8, 76}, {-8, 8}
            },
            {
                    {0, 0}, {0, 0}
            },
            // 13 to 30: no offset
            {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}},
            {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}},
            {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}, {{0, 0}, {0, 0}}
    };

    /**
     * Rows exist for index 0 to 30, and both offset getters read offsets[index] while the
     * marker is drawn. Only LEFT positions add the x adjustment: index 2 gives -18 + -8 = -26 at
     * LEFT and -18 at CENTER.
     */
    private float getOffsetX() {
        float calculatedOffset;
        // UP and DOWN use the base x alone, the same as CENTER; they differ from it only in y.
        switch (this.position) {
            case CENTER:
            case UP:
            case DOWN: {
                calculatedOffset = offsets[this.index][0][0];
                break;
            }
            case LEFT:
            case LEFT_UP:
            case LEFT_DOWN: {
                calculatedOffset = offsets[this.index][0][0] + offsets[this.index][1][0];
                break;
            }
            default: {
                calculatedOffset = offsets[this.index][0][0];
            }
        }
        return calculatedOffset;
    }

    /**
     * Adds the y adjustment for UP and LEFT_UP and subtracts it for DOWN and LEFT_DOWN, so both
     * directions move the marker by the same amount. For index 3, base 66 and adjustment 8 give 74
     * for UP, 58 for DOWN and 66 for CENTER or LEFT.
     */
    private float getOffsetY() {
        float calculatedOffset;
        switch (this.position) {
            case CENTER:
            case LEFT: {
                calculatedOffset = offsets[this.index][0][1];
                break;
            }
            case UP:
            case LEFT_UP: {
                calculatedOffset = offsets[this.index][0][1] + offsets[this.index][1][1];
                break;
            }
            case DOWN:
            case LEFT_DOWN: {
                calculatedOffset = offsets[this.index][0][1] - offsets[this.index][1][1];
                break;
            }
            default: {
                calculatedOffset = offsets[this.index][0][0];
            }
        }
        return calculatedOffset;
    }

    /**
     * The base cell answers 0 and ignores the board; MinimaxCell replaces this with a search.
     */
    public int chooseMove(Board board) {
        return 0;
    }

    public final Cell getOwner() {
        return owner;
    }

    /**
     * Reads GameAssets.INSTANCE, so assets must be loaded first. Blue tint and the first cell image
     * are the defaults. An index outside 1..30 keeps them, and marker, highlight, label and sound
     * keep their earlier values, which are null on a fresh cell.
     */
    public final void setIndex(int index) {
        this.index = index;
        // These defaults are reset on every call. A cell moved from index 5 to index 20 therefore
        // drops back from its yellow tint to blue, but keeps the highlight region and sound it got
        // from index 5.
        this.tint = Color.BLUE;
        this.cellRegion = GameAssets.INSTANCE.playerRegions.player1Region;
        switch (index) {
            case 1: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player1Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer1Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion1;
                this.label = GameAssets.INSTANCE.strings.cellLabel1;
                // Color.valueOf reads RRGGBBAA hex, and the E5 suffix gives an alpha of 229/255,
                // about 0.9; draw itself uses only the colour part.
                this.tint = Color.valueOf("66ff66" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player1Sound;
                break;
            }
            case 2: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player2Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer2Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion2;
                this.label = GameAssets.INSTANCE.strings.cellLabel2;
                this.tint = Color.valueOf("ffffcc" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player2Sound;
                break;
            }
            case 3: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player3Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer3Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion3;
                this.label = GameAssets.INSTANCE.strings.cellLabel3;
                this.tint = Color.valueOf("ffccff" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player3Sound;
                break;
            }
            case 4: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player4Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer4Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion4;
                this.label = GameAssets.INSTANCE.strings.cellLabel4;
                this.tint = Color.valueOf("ffffff" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player4Sound;
                break;
            }
            case 5: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player5Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer5Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion5;
                this.label = GameAssets.INSTANCE.strings.cellLabel5;
                this.tint = Color.valueOf("ffff66" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player5Sound;
                break;
            }
            case 6: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player6Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer6Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion6;
                this.label = GameAssets.INSTANCE.strings.cellLabel6;
                this.tint = Color.valueOf("9999ff" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player6Sound;
                break;
            }
            case 7: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player7Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer7Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion7;
                this.label = GameAssets.INSTANCE.strings.cellLabel7;
                this.tint = Color.valueOf("ffcc99" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player7Sound;
                break;
            }
            case 8: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player8Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer8Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion8;
                this.label = GameAssets.INSTANCE.strings.cellLabel8;
                this.tint = Color.valueOf("cc99cc" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player8Sound;
                break;
            }
            case 9: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player9Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer9Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion9;
                this.label = GameAssets.INSTANCE.strings.cellLabel9;
                this.tint = Color.valueOf("cccccc" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player9Sound;
                break;
            }
            case 10: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player10Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer10Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion10;
                this.label = GameAssets.INSTANCE.strings.cellLabel10;
                this.tint = Color.valueOf("ff6666" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player10Sound;
                break;
            }
            case 11: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player11Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer11Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion11;
                this.label = GameAssets.INSTANCE.strings.cellLabel11;
                this.tint = Color.valueOf("ffcc66" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player11Sound;
                break;
            }
            case 12: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player12Region;
                this.highlightRegion = GameAssets.INSTANCE.playerRegions.smallPlayer12Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion12;
                this.label = GameAssets.INSTANCE.strings.cellLabel12;
                this.tint = Color.valueOf("ffff00" + "E5");
                this.moveSound = GameAssets.INSTANCE.sounds.player12Sound1;
                break;
            }
            // Indexes 13 to 30 set only the cell image, marker and label; the tint stays blue, and
            // the highlight region and sound keep whatever an earlier call left.
            case 13: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player13Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion13;
                this.label = GameAssets.INSTANCE.strings.cellLabel13;
                break;
            }
            case 14: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player14Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion14;
                this.label = GameAssets.INSTANCE.strings.cellLabel14;
                break;
            }
            case 15: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player15Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion15;
                this.label = GameAssets.INSTANCE.strings.cellLabel15;
                break;
            }
            case 16: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player16Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion16;
                this.label = GameAssets.INSTANCE.strings.cellLabel16;
                break;
            }
            case 17: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player17Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion17;
                this.label = GameAssets.INSTANCE.strings.cellLabel17;
                break;
            }
            case 18: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player18Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion18;
                this.label = GameAssets.INSTANCE.strings.cellLabel18;
                break;
            }
            case 19: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player19Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion19;
                this.label = GameAssets.INSTANCE.strings.cellLabel19;
                break;
            }
            case 20: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player20Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion20;
                this.label = GameAssets.INSTANCE.strings.cellLabel20;
                break;
            }
            case 21: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player21Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion21;
                this.label = GameAssets.INSTANCE.strings.cellLabel21;
                break;
            }
            case 22: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player22Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion22;
                this.label = GameAssets.INSTANCE.strings.cellLabel22;
                break;
            }
            case 23: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player23Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion23;
                this.label = GameAssets.INSTANCE.strings.cellLabel23;
                break;
            }
            case 24: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player24Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion24;
                this.label = GameAssets.INSTANCE.strings.cellLabel24;
                break;
            }
            case 25: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player25Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion25;
                this.label = GameAssets.INSTANCE.strings.cellLabel25;
                break;
            }
            case 26: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player26Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion26;
                this.label = GameAssets.INSTANCE.strings.cellLabel26;
                break;
            }
            case 27: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player27Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion27;
                this.label = GameAssets.INSTANCE.strings.cellLabel27;
                break;
            }
            case 28: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player28Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion28;
                this.label = GameAssets.INSTANCE.strings.cellLabel28;
                break;
            }
            case 29: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player29Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion29;
                this.label = GameAssets.INSTANCE.strings.cellLabel29;
                break;
            }
            case 30: {
                this.cellRegion = GameAssets.INSTANCE.playerRegions.player30Region;
                this.markerRegion = GameAssets.INSTANCE.eyeRegions.eyeRegion30;
                this.label = GameAssets.INSTANCE.strings.cellLabel30;
                break;
            }
        }
    }

    /**
     * MinimaxCell passes each mover's getOwner() as the mover for the next ply, so these links
     * decide the turn order in the search.
     */
    public final void setOwner(Cell owner) {
        this.owner = owner;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Null on a fresh cell unless setIndex received a value from 1 to 12.
     */
    public final AtlasRegion getHighlightRegion() {
        return highlightRegion;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Blue for any index outside 1 to 12.
     */
    public final Color getTint() {
        return tint;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());

        // Empty cells draw the transparent region over the full box, with the actor's scale and
        // rotation, and read no per-index region, so they can be drawn before setIndex.
        if (this.cellState == CellState.EMPTY) {
            batch.draw(GameAssets.INSTANCE.playerRegions.transparentRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else {
            if (this.cellState == CellState.SELECTED_FIRST || this.cellState == CellState.SELECTED_SECOND) {
                // The batch colour is saved and then restored around the underlay, so the cell art
                // that follows uses the actor colour rather than the tint.
                this.savedColor.set(batch.getColor());
                batch.setColor(this.tint.r, this.tint.g, this.tint.b, 0.9f);
                batch.draw(GameAssets.INSTANCE.playerRegions.selectedRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                batch.setColor(this.savedColor);
            }

            // Negative width with x + width and a negative origin x flips the cell image about its
            // vertical centre line while keeping the same box.
            if (this.highlighted) {
                // mirrored horizontally
                batch.draw(this.cellRegion, getX() + getWidth(), getY(), -getOriginX(), getOriginY(), -getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                // The marker's x offset is subtracted here rather than added, which mirrors it
                // too. With a 40-wide marker and an offset of -18, its left edge lands at x + 170
                // - 20 + 18 = x + 168, against x + 132 when not mirrored.
                batch.draw(this.markerRegion,
                        (getX() + (getWidth() / 2.0f) - (this.markerRegion.getRegionWidth() * 0.5f) - getOffsetX()), (getY() + (getHeight() / 2.0f) - (this.markerRegion.getRegionHeight() * 0.5f) + getOffsetY()),
                        this.markerRegion.getRegionWidth() * 0.5f, this.markerRegion.getRegionHeight() * 0.5f, this.markerRegion.getRegionWidth(), this.markerRegion.getRegionHeight(),
                        getScaleX(), getScaleY(), getRotation());
            } else {
                batch.draw(this.cellRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                // The marker is centred on the cell, shifted by the offsets and drawn at its own
                // pixel size, then scaled and rotated about its own centre rather than the cell's.
                batch.draw(this.markerRegion,
                        (getX() + (getWidth() / 2.0f) - (this.markerRegion.getRegionWidth() * 0.5f) + getOffsetX()), (getY() + (getHeight() / 2.0f) - (this.markerRegion.getRegionHeight() * 0.5f) + getOffsetY()),
                        this.markerRegion.getRegionWidth() * 0.5f, this.markerRegion.getRegionHeight() * 0.5f, this.markerRegion.getRegionWidth(), this.markerRegion.getRegionHeight(),
                        getScaleX(), getScaleY(), getRotation());
            }
        }
    }

    public final int getIndex() {
        return index;
    }
}
