/*
 * Builds the game's font from a bitmap font file chosen by language and registers it, along with
 * two text button styles, in the Skin that GameAssets created from the atlas.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Skin Builder
 * =============================
 */
public final class SkinBuilder {
    public BitmapFont font;

    public SkinBuilder(GameAssets a, Skin skin) {

        // create font resource, picking a font that covers the current language

        String fontFile = "images/fontbig";

        Gdx.app.log(GameAssets.LOG_TAG,a.language);

        // Suffixes build the base name: ja gives images/fontbigja, while ru, bg, el and uk give
        // images/fontbigspec1, and any other language keeps images/fontbig; both the .png and .fnt
        // file must exist for each name.
        if( a.language.equals("ja") ) {

            fontFile += "ja";
        }

        if( a.language.equals("ru") || a.language.equals("bg") || a.language.equals("el") || a.language.equals("uk") ){
            fontFile += "spec1";
        }


        // The true flag builds mipmaps, which the MipMapLinearLinear filter below needs to smooth
        // the font when it is drawn smaller.
        Texture fontTexture = new Texture(Gdx.files.internal(fontFile + ".png"), true);

        fontTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.MipMapLinearLinear);


        TextureRegion fontRegion = new TextureRegion(fontTexture);
        font = new BitmapFont(Gdx.files.internal( fontFile + ".fnt"), fontRegion);
        // The texture was made here, so disposing the font frees it too.
        font.setOwnsTexture(true);

        // The same font is registered under both default and small, so both button styles below
        // draw text at the same size.
        skin.add("default", font);
        skin.add("small", font);

        // create styles for text and text buttons

        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();

        tbs.up = skin.newDrawable("buttonbig");

        tbs.font = skin.getFont("default");

        skin.add("default", tbs);

        Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = skin.getFont("default");

        TextButton.TextButtonStyle tbsSmall = new TextButton.TextButtonStyle();

        tbsSmall.up = skin.newDrawable("button5");

        tbsSmall.font = skin.getFont("default");
        tbsSmall.fontColor = Color.valueOf("CCCCCCFF");


        skin.add("small", tbsSmall);

    }
}
