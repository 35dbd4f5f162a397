package com.elledor.kitkattoe.board;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.elledor.kitkattoe.Assets;
import com.elledor.kitkattoe.board2.Board;

/**
 * Scene2d actor for one cell. setIndex fills the regions draw reads, so it must run after Assets
 * is loaded and before any non-empty state is drawn.
 */
public class Cell extends Group {
    public boolean locked;
    public boolean highlighted;
    public boolean marked;
    public CellState cellState;
    public Position position;
    public Sound moveSound;

    private Cell owner;
    private int index;
    private AtlasRegion cellRegion;
    private AtlasRegion markerRegion;
    private AtlasRegion highlightRegion;
    private String label;
    private Color tint;
    private Color savedColor;

    public Cell() {
        this.locked = false;
        this.highlighted = false;
        this.marked = false;
        this.cellState = CellState.NOT_SELECTED;
        this.position = Position.CENTER;

        setWidth(340.0f);
        setHeight(340.0f);
        // A width of 340 puts x at -170, centring the cell on the parent's x origin. The origin is
        // the centre, so scale and rotation pivot there.
        setPosition(-getWidth() / 2.0f, 0.0f);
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
            }
    };

    /**
     * Rows exist for index 0 to 12 only, and both offset getters read offsets[index] while the
     * marker is drawn. Only LEFT positions add the x adjustment: index 2 gives -18 + -8 = -26 at
     * LEFT and -18 at CENTER.
     */
    private float getOffsetX() {
        float calculatedOffset;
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
            // Every Position value is listed above, so this branch runs only if the enum gains a
            // value.
            default: {
                calculatedOffset = offsets[this.index][0][0];
            }
        }
        return calculatedOffset;
    }

    /**
     * UP positions add the y adjustment and DOWN positions subtract it. Index 3 gives 66 + 8 = 74
     * for UP, 66 - 8 = 58 for DOWN, and 66 for CENTER or LEFT.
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
     * Base move choice. PlainCell keeps it and always answers 0, and MinimaxCell overrides it.
     */
    public int chooseMove(Board board) {
        return 0;
    }

    public final Cell getOwner() {
        return owner;
    };

    /**
     * Reads Assets.INSTANCE, so assets must be loaded first. Blue tint and the first cell image
     * are the defaults. An index outside 1..30 keeps them, and marker, highlight, label and sound
     * keep their earlier values, which are null on a fresh cell.
     */
    public final void setIndex(int index) {
        this.index = index;
        this.tint = Color.BLUE;
        this.cellRegion = Assets.INSTANCE.cellImages.cellImage1;
        switch (index) {
            case 1: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage1;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage1;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker1;
                this.label = Assets.INSTANCE.soundEvents.cellLabel1;
                // Color.valueOf reads RRGGBBAA, so "E5" is an alpha byte appended to each RGB
                // tint.
                this.tint = Color.valueOf("66ff66" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move1;
                break;
            }
            case 2: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage2;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage2;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker2;
                this.label = Assets.INSTANCE.soundEvents.cellLabel2;
                this.tint = Color.valueOf("ffffcc" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move2;
                break;
            }
            case 3: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage3;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage3;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker3;
                this.label = Assets.INSTANCE.soundEvents.cellLabel3;
                this.tint = Color.valueOf("ffccff" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move3;
                break;
            }
            case 4: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage4;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage4;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker4;
                this.label = Assets.INSTANCE.soundEvents.cellLabel4;
                this.tint = Color.valueOf("ffffff" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move4;
                break;
            }
            case 5: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage5;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage5;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker5;
                this.label = Assets.INSTANCE.soundEvents.cellLabel5;
                this.tint = Color.valueOf("ffff66" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move5;
                break;
            }
            case 6: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage6;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage6;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker6;
                this.label = Assets.INSTANCE.soundEvents.cellLabel6;
                this.tint = Color.valueOf("9999ff" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move6;
                break;
            }
            case 7: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage7;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage7;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker7;
                this.label = Assets.INSTANCE.soundEvents.cellLabel7;
                this.tint = Color.valueOf("ffcc99" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move7;
                break;
            }
            case 8: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage8;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage8;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker8;
                this.label = Assets.INSTANCE.soundEvents.cellLabel8;
                this.tint = Color.valueOf("cc99cc" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move8;
                break;
            }
            case 9: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage9;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage9;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker9;
                this.label = Assets.INSTANCE.soundEvents.cellLabel9;
                this.tint = Color.valueOf("cccccc" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move9;
                break;
            }
            case 10: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage10;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage10;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker10;
                this.label = Assets.INSTANCE.soundEvents.cellLabel10;
                this.tint = Color.valueOf("ff6666" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move10;
                break;
            }
            case 11: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage11;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage11;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker11;
                this.label = Assets.INSTANCE.soundEvents.cellLabel11;
                this.tint = Color.valueOf("ffcc66" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move11;
                break;
            }
            case 12: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage12;
                this.highlightRegion = Assets.INSTANCE.cellImages.highlightImage12;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker12;
                this.label = Assets.INSTANCE.soundEvents.cellLabel12;
                this.tint = Color.valueOf("ffff00" + "E5");
                this.moveSound = Assets.INSTANCE.sounds.move12;
                break;
            }
            // From 13 on no highlight region, tint or move sound is set. The tint stays blue, and
            // highlightRegion and moveSound keep earlier values.
            case 13: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage13;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker13;
                this.label = Assets.INSTANCE.soundEvents.cellLabel13;
                break;
            }
            case 14: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage14;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker14;
                this.label = Assets.INSTANCE.soundEvents.cellLabel14;
                break;
            }
            case 15: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage15;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker15;
                this.label = Assets.INSTANCE.soundEvents.cellLabel15;
                break;
            }
            case 16: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage16;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker16;
                this.label = Assets.INSTANCE.soundEvents.cellLabel16;
                break;
            }
            case 17: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage17;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker17;
                this.label = Assets.INSTANCE.soundEvents.cellLabel17;
                break;
            }
            case 18: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage18;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker18;
                this.label = Assets.INSTANCE.soundEvents.cellLabel18;
                break;
            }
            case 19: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage19;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker19;
                this.label = Assets.INSTANCE.soundEvents.cellLabel19;
                break;
            }
            case 20: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage20;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker20;
                this.label = Assets.INSTANCE.soundEvents.cellLabel20;
                break;
            }
            case 21: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage21;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker21;
                this.label = Assets.INSTANCE.soundEvents.cellLabel21;
                break;
            }
            case 22: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage22;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker22;
                this.label = Assets.INSTANCE.soundEvents.cellLabel22;
                break;
            }
            case 23: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage23;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker23;
                this.label = Assets.INSTANCE.soundEvents.cellLabel23;
                break;
            }
            case 24: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage24;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker24;
                this.label = Assets.INSTANCE.soundEvents.cellLabel24;
                break;
            }
            case 25: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage25;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker25;
                this.label = Assets.INSTANCE.soundEvents.cellLabel25;
                break;
            }
            case 26: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage26;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker26;
                this.label = Assets.INSTANCE.soundEvents.cellLabel26;
                break;
            }
            case 27: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage27;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker27;
                this.label = Assets.INSTANCE.soundEvents.cellLabel27;
                break;
            }
            case 28: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage28;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker28;
                this.label = Assets.INSTANCE.soundEvents.cellLabel28;
                break;
            }
            case 29: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage29;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker29;
                this.label = Assets.INSTANCE.soundEvents.cellLabel29;
                break;
            }
            case 30: {
                this.cellRegion = Assets.INSTANCE.cellImages.cellImage30;
                this.markerRegion = Assets.INSTANCE.cellRegions.marker30;
                this.label = Assets.INSTANCE.soundEvents.cellLabel30;
                break;
            }
        }
    }
    ;

    /**
     * MinimaxCell plays owner's moves in the ply after this cell's.
     */
    public final void setOwner(Cell owner) {
        this.owner = owner;
    };

    /**
     * Switches draw to the mirrored layout.
     */
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    };

    public final AtlasRegion getHighlightRegion() {
        return highlightRegion;
    }
    ;

    public final String getLabel() {
        return label;
    }
    ;

    public final Color getTint() {
        return tint;
    }
    ;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The actor colour tints every region drawn in this call.
        batch.setColor(getColor());

        // EMPTY draws only the empty frame and never touches cellRegion or markerRegion, so a cell
        // without an index can still be drawn empty.
        if (this.cellState == CellState.EMPTY) {
            batch.draw(Assets.INSTANCE.cellImages.emptyCell, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        } else {
            // Only the two selected states get a background. It uses the tint's RGB at a fixed 0.9
            // alpha, so the tint's own alpha is not used. savedColor restores the batch colour so
            // the cell and marker are not tinted.
            if (this.cellState == CellState.SELECTED_FIRST || this.cellState == CellState.SELECTED_SECOND) {
                this.savedColor = batch.getColor();
                batch.setColor(this.tint.r, this.tint.g, this.tint.b, 0.9f);
                batch.draw(Assets.INSTANCE.cellImages.selectedCell, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                batch.setColor(this.savedColor);
            }

            // X, O and NOT_SELECTED skip the background but still draw cell and marker. A
            // highlighted cell is drawn from x + width with a negative width, which mirrors it.
            // The negated origin X keeps the pivot where the unflipped draw has it.
            if (this.highlighted) {
                // mirrored horizontally
                batch.draw(this.cellRegion, getX() + getWidth(), getY(), -getOriginX(), getOriginY(), -getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                // The marker is centred on the cell and then shifted. Here the x offset is
                // subtracted, mirroring the unflipped placement. With x -170, width 340, a
                // 100-wide marker and offset -26, unflipped x is 0 - 50 - 26 = -76 and highlighted
                // x is 0 - 50 + 26 = -24.
                batch.draw(this.markerRegion,
                        (getX() + (getWidth() / 2.0f) - (this.markerRegion.getRegionWidth() * 0.5f) - getOffsetX()), (getY() + (getHeight() / 2.0f) - (this.markerRegion.getRegionHeight() * 0.5f) + getOffsetY()),
                        this.markerRegion.getRegionWidth() * 0.5f, this.markerRegion.getRegionHeight() * 0.5f, this.markerRegion.getRegionWidth(), this.markerRegion.getRegionHeight(),
                        getScaleX(), getScaleY(), getRotation());
            } else {
                batch.draw(this.cellRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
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
    ;
}
