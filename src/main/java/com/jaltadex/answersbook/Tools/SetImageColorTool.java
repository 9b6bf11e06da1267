/*
 * Returns a tinted copy of a drawable, with either one color or a state list applied through
 * DrawableCompat.
 */
package com.jaltadex.answersbook.Tools;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class SetImageColorTool {

    public static Drawable tintDrawable(Drawable drawable,int colors){
        // Wrapping first lets the tint work on older API levels as well.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable,colors);
        return wrapDrawable;

    }
    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colorlist){
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapDrawable,colorlist);
        return wrapDrawable;

    }


}
