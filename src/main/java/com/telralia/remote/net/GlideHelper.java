package com.telralia.remote.net;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
        Glide.with(context).load(url).skipMemoryCache(true).into(imageView);
    }



    /**
     * 设置默认图的加载图片
     * @param context
     * @param url
     * @param id
     * @param imageView
     */
    public void loadImageViewDefalue(Context context, String url, int id, final ImageView imageView){
        Glide.with(context).load(url).placeholder(id).into(imageView);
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
        Glide.with(context).load(url).override(w,h).into(imageView);
    }

}
