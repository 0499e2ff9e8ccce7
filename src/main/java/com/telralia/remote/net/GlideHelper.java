package com.telralia.remote.net;

import android.content.Context;
import android.widget.ImageView;

import unnamed.l6;

public class GlideHelper{

    private static GlideHelper instance;


    public static GlideHelper getInstance(){
        if(instance == null){
            instance = new GlideHelper();
        }

        return instance;
    }

    private GlideHelper(){

    }

    /**
     * 不设置默认图的加载图片
     * @param context
     * @param url
     * @param imageView
     */
    public void loadImageView(Context context, String url, final ImageView imageView){
        l6.q(context).q(url).r(true).l(imageView);
    }



    /**
     * 设置默认图的加载图片
     * @param context
     * @param url
     * @param id
     * @param imageView
     */
    public void loadImageViewDefalue(Context context, String url, int id, final ImageView imageView){
        l6.q(context).q(url).z(id).l(imageView);
    }


    /**
     * 限制图片大小
     * @param context
     * @param url
     * @param imageView
     * @param h
     * @param w
     */
    public void loadImageViewSize(Context context,String url,int h,int w,final ImageView imageView){
        l6.q(context).q(url).o(h,w).l(imageView);
    }

}
