package com.eldatia.marrylove.http;

import android.content.Context;

public class ApiException extends RuntimeException {

    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public static final int WRONG_TOKEN_IS_NOT_EXIST=100031;
    public static final int WRONG_TOKEN_IS_EXPIRED=100032;


    /**
     * The server code and message are mapped before the RuntimeException message is set.
     */
    public ApiException(String resultCode,  String message, final Context mContext) {
        this(getApiExceptionMessage(resultCode,message,mContext));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * Maps a server result code to the message shown to the user.
     * Every code currently passes the server message through unchanged.
     */
    public static String getApiExceptionMessage(String code,  String message, Context mContext){
        // Code must not be null: calling equals on it throws NullPointerException. Every branch
        // falls through to return the server message.
        if (code.equals("1")){

        }else if(code.equals("9999")){
        }else if (code.equals("9998")){
        }else if(code.equals("0001")){
        }
        return message;
    }
}
