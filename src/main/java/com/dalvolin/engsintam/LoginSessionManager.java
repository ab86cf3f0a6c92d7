package com.dalvolin.engsintam;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the quiz login state in the private SharedPreferences file QuizLogin. One editor created
 * in the constructor is shared by all writes.
 */
public class LoginSessionManager {

    // Shared Preferences
    private SharedPreferences pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor editor;

    // Context
    private Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "QuizLogin";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "login_quiz";

    // User name
    private static final String LOGIN_NAME = "login_name";

    // Email address
    private static final String LOGIN_EMAIL = "login_email";

    //User score
    private static final String LOGIN_SCORE = "login_score";


    //Data version
    private static final String DATA_VERSION = "data_version";

    // Constructor
    public LoginSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**Create login session**/
    public void createLoginSession(LoginProfileDataModel userInfo){
        // Storing login status
        editor.putBoolean(IS_LOGIN, userInfo.isLoginStatus());

        // Storing name in pref
        editor.putString(LOGIN_NAME, userInfo.getLogin_name());

        // Storing email in pref
        editor.putString(LOGIN_EMAIL, userInfo.getLogin_email());

        // Storing login score in pref
        editor.putInt(LOGIN_SCORE, userInfo.getLogin_score());


        // Store changes
        editor.commit();
    }


    /**Check login status*/
    public boolean isLogin(){

        return pref.getBoolean(IS_LOGIN,false);
    }


    /**Get stored session data**/
    public  LoginProfileDataModel getLoginProfile(){

        // Missing keys default to false, empty strings and 0, so with nothing stored this returns
        // a logged-out, empty profile.
        return new LoginProfileDataModel(pref.getBoolean(IS_LOGIN,false),pref.getString(LOGIN_NAME,""),
                pref.getString(LOGIN_EMAIL,""),pref.getInt(LOGIN_SCORE,0));
    }

    /**
     * Only the score key changes; the login flag, name and email keep their stored values.
     */
    public void createScoreSession(int score) {

        // Storing total score in pref
        editor.putInt(LOGIN_SCORE, score);

        // Store changes
         editor.commit();
    }

    public  int getScoreCount(){
        return pref.getInt(LOGIN_SCORE,0);
    }


    /**
     * commit writes synchronously, so the version is stored by the time this returns.
     */
    public void createDataVersionSession(int version) {
        editor.putInt(DATA_VERSION, version);
        editor.commit();
    }

    public  int getDataVersionCode(){
        // Defaults to 1 when no version has been stored yet.
        return pref.getInt(DATA_VERSION,1);
    }
}
