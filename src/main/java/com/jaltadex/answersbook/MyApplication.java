package com.jaltadex.answersbook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application. Its preferences share the "save" file with the mycommon ad wrappers.
 */
public class MyApplication extends Application {
    private static MyApplication sharedApplication;
    private SharedPreferences sPref;

    public static MyApplication getSharedApplication() {
        return sharedApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedApplication = this;
        sPref = getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /**
     * The last day of the pro time, yyyy-MM-dd. With nothing saved, a past date, so isgoPro() is false.
     */
    public String getGoPro_lastTime() {
        return sPref.getString("goPro_lastTime", "2008-08-08");
    }

    //将数据保存到sharedpreferences 格式Int
    public void saveDataToSharedPreferences_int(String name, int neirong) {
        sPref.edit().putInt(name, neirong).commit();
    }

    //将数据保存到sharedpreferences 格式String
    public void saveDataToSharedPreferences_String(String name, String neirong) {
        sPref.edit().putString(name, neirong).commit();
    }

    //将数据保存到sharedpreferences 格式Bool
    public void saveDataToSharedPreferences_Bool(String name, boolean neirong) {
        sPref.edit().putBoolean(name, neirong).commit();
    }

    //读取sharedpreferences数据 格式Int
    public int readDataFromSharedPreferences_int(String name, int nullcontent) {
        return sPref.getInt(name, nullcontent);
    }

    //读取sharedpreferences数据 格式Bool
    public boolean readDataFromSharedPreferences_Bool(String name, boolean nullcontent) {
        return sPref.getBoolean(name, nullcontent);
    }
}
