/*
 * Holds one dictionary entry's id and its English, Hindi and Marathi text, plus static fields
 * shared across screens. HistoryActivity writes TableId and the mean fields just before opening
 * the meaning screen.
 */
package com.dalvolin.engsintam;

public class ListModel {

    public static boolean isTablet;
    public static String facebookLink;
    public static int launchMode;
    public static String shareAppLink="Guys, I'm using Bengali Dictionary App. It's really cool.\r\n" +
            "\r\n"+"Download from : https://play.google.com/store/apps/details?id=com.example.dictionaryapp";
    public static String interstitialID;

    private int Id;

    /**
     * Being static, there is one value for the whole process, and each selection overwrites the
     * last.
     */
    public static int TableId;
    public static String meanEnglish,meanHindi,meanMarathi;

    public static String wodEnglish,wodMean,wodvoice;

    /**
     * These start as empty strings, so the getters return non-null until a setter is given null.
     */
    private String English="",Hindi="", Marathi="",voice="";

    public String getEnglish() {
        return English;
    }

    public void setEnglish(String english) {
        English = english;
    }

    public String getMarathi() {
        return Marathi;
    }

    public void setMarathi(String marathi) {
        Marathi = marathi;
    }

    public String getHindi() {
        return Hindi;
    }

    public void setHindi(String hindi) {
        Hindi = hindi;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public static String score;
}
