/*
 * Gives a two-way lookup between numeric file-type codes and extension strings, each by a linear
 * scan over the constants. When nothing matches, the int lookup returns an empty string and the
 * name lookup returns 0.
 */
package com.allalix.yxrequest.exam.entity;

import android.text.TextUtils;

/**
 * 文件类型
 */
public enum FileType {

    DEFAULT(0,""),
    TXT(1,"txt"),
    DOC(2,"doc"),
    DOCX(3,"docx"),
    XLS(4,"xls"),
    XLSX(5,"xlsx"),
    PPT(6,"ppt"),
    PPTX(7,"pptx"),
    PDF(8,"pdf"),
    RAR(9,"rar"),
    ZIP(10,"zip"),
    AVI(11,"avi"),
    MP3(12,"mp3"),
    RAR5(13,"rar5"),
    RMVB(14,"rmvb"),
    WAV(15,"wav"),
    WPS(16,"wps"),
    JPG(17,"jpg"),
    JPEG(18,"jpeg"),
    PNG(19,"png");

    private int value;

    private String name;

    FileType(int value,String name){
        this.value = value;
        this.name = name;
    }

    public static String getFileTypeName(int type){
        for (FileType item :values()){
            if (type == item.getValue()){
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Uses an exact, case-sensitive TextUtils.equals, so "PDF" or ".pdf" returns 0, and a null
     * name returns 0 too because no constant has a null name.
     */
    public static int getFileTypeValue(String fileName){
        for (FileType item :values()){
            if (TextUtils.equals(fileName,item.getName())){
                return item.getValue();
            }
        }
        return 0;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

}
