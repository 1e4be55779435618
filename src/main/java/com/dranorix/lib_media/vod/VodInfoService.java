package com.dranorix.lib_media.vod;

import com.dranorix.lib_media.vod.bean.VideoBaseInfoBean;

import i.b0.f_2;
import i.b0.y;

public interface VodInfoService {

    /**
     * Takes the full URL built by loadPlayInfo, with the query string already included.
     */
    @f_2
    e.a.f_2<VideoBaseInfoBean> getPlayInfo(@y String url);

}
