package com.example.lyc.securitybox.View;

/**
 * SMS list entry; only ImageId can change after construction.
 */
public class Message_Item {

    private   int ImageId;
    private   String PhoneNumber;//电话号码
    private   String time;       //时间
    private   String Content;    //短信内容
    private   int id;            //短信ID

    /**
     * Argument order differs from field order: image, id, phone, content, time.
     */
    public Message_Item(int ImageId, int id, String Phone, String Content, String time){
        this.id           =   id;
        this.ImageId      =   ImageId;
        this.PhoneNumber  =   Phone;
        this.Content      =   Content;
        this.time         =   time;
    }

    public String getPhoneNumber(){return PhoneNumber;}
    public String getTime(){return time;}
    public String getContent(){return Content;}
    public int getImageId(){return ImageId;}
    public void  setImageId(int ImageId){this.ImageId = ImageId;}
    public int   getId(){return id;}
}
