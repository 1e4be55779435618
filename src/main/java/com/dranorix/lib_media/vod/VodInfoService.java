/*
 * Retrofit endpoint whose single GET takes a full URL through @Url, so the caller supplies base,
 * path and query.
 */
package com.dranorix.lib_media.vod;

import com.dranorix.lib_media.vod.bean.VideoBaseInfoBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VodInfoService {

    @GET
    Observable<VideoBaseInfoBean> getPlayInfo(@Url String url);

}
