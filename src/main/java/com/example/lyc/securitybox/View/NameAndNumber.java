/*
 * Holds one call-log row for display: an icon resource id, the log ID, and the name, number, date
 * and duration kept as ready-to-show strings.
 */
package com.example.lyc.securitybox.View;

/**
 * Call log entry; only ImageID can change after construction.
 */
public class NameAndNumber {

    /**
     * A drawable resource id, not an image.
     */
    private int ImageID;
    private int id;            //通话记录ID
    private String name;       //姓名
    private String number;     //号码
    private String date;       //日期
    private String duration;   //通话时长

    /**
     * Values are stored as given, with no checks or conversion.
     */
    public NameAndNumber(int ImageID, int id, String name, String number, String date, String duration) {
        this.ImageID  = ImageID;
        this.id       = id;
        this.name     = name;
        this.number   = number;
        this.date     = date;
        this.duration = duration;
    }

    public int getImageID(){return ImageID;}
    public void setImageID(int ImageID){this.ImageID = ImageID;}
    public int getId(){return id;}
    public String getName(){return name;}
    public String getNumber(){return number;}
    public String getDate(){return date;}
    public String getDuration(){return duration;}
}
