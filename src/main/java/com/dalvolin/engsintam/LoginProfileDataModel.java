/*
 * Carries one login profile: a logged-in flag, a name, an email and a score. LoginSessionManager
 * stores these four values in SharedPreferences. It rebuilds a profile from them, falling back to
 * false, empty strings and 0.
 */
package com.dalvolin.engsintam;

public class LoginProfileDataModel {

    private  boolean LoginStatus;
    private  String login_name,login_email;
    private int login_score;

    /**
     * Leaves the flag false, the name and email null and the score 0 until the setters run.
     */
    public LoginProfileDataModel(){

    }


    /**
     * Copies all four values as given, with no checks on null or negative input.
     */
    public LoginProfileDataModel(boolean loginStatus, String login_name, String login_email, int login_score) {
        LoginStatus = loginStatus;
        this.login_name = login_name;
        this.login_email = login_email;
        this.login_score = login_score;
    }

    public boolean isLoginStatus() {
        return LoginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        LoginStatus = loginStatus;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_email() {
        return login_email;
    }

    public void setLogin_email(String login_email) {
        this.login_email = login_email;
    }

    public int getLogin_score() {
        return login_score;
    }

    public void setLogin_score(int login_score) {
        this.login_score = login_score;
    }
}
