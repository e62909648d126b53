/*
 * Keeps three on/off settings in the private preference file "info.setting": voice toasts,
 * automatic jump to the next question, and whether help is still due. Setters write one boolean
 * with commit before returning. Getters box the result as a Boolean that is never null, since each
 * read supplies a default.
 */
package com.ixlalor.sphelp;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingHelp
{
    protected static final String SP_VALUE = "info.setting";

    /**
     * 语音toast
     */
    private static final String SP_KEY_VOICE = "setting.voice";


    /**
     * 自动跳题
     */
    private static final String SP_KEY_AUTOJUMP = "setting.autojump";

    /**
     * 帮助  首次跳转
     */
    private static final String SP_KEY_HELP = "setting.help";


    public static void setVoice(Context c, boolean voice)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SP_KEY_VOICE, voice);
        editor.commit();
    }

    public static Boolean getVoice(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        // Voice and auto jump both read as off until a setter stores true.
        return sp.getBoolean(SP_KEY_VOICE, false);
    }

    public static void setAutoJump(Context c, boolean autoJump)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SP_KEY_AUTOJUMP, autoJump);
        editor.commit();
    }

    public static Boolean getAutoJump(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        return sp.getBoolean(SP_KEY_AUTOJUMP, false);
    }

    public static void setHelp(Context c, boolean isFirstUse)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The parameter is stored as passed under the help key; nothing here flips it.
        editor.putBoolean(SP_KEY_HELP, isFirstUse);
        editor.commit();
    }

    public static Boolean getHelp(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        // Help defaults to true, so a fresh install counts as first use until setHelp stores
        // false.
        return sp.getBoolean(SP_KEY_HELP, true);
    }
}
