/*
 * Signs a play-info request for one file and hands the parsed VideoBaseInfoBean to the caller's
 * observer, using a Retrofit service from the shared HttpClient.
 */
package com.dranorix.lib_media.vod;

import com.dranorix.lib_media.vod.bean.VideoBaseInfoBean;

import app.network.client.HttpClient;
import app.network.rx.RxSchedulers;
import app.util.Md5Util;
import app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class VodInfoLoader {

    public static void loadPlayInfo(int appId, String fileId, String appKey,
                                    int seconds, String exper, Observer<VideoBaseInfoBean> observer) {
        // us is a fresh 12-character random string per call, so two requests for the same file
        // differ.
        String us = StringUtils.randomString(12);
        // t is Unix seconds plus seconds * 3, in lowercase hex: at 1000000 with seconds 10 it is
        // 1000030, written f425e.
        String t = Long.toHexString(System.currentTimeMillis() / 1000 + seconds * 3);
        // The signature is the MD5 of these values joined with no separator in exactly this order.
        // The same t, exper and us also go into the query.
        String rawSign = appKey + appId + fileId + t + exper + us;
        String sign = Md5Util.md5(rawSign).toLowerCase();
        String jsonUrl = HttpClient.getInstance().getBaseUrl() + "getplayinfo/v2/" + appId + "/" + fileId + "?sign=" + sign + "&t=" + t + "&exper=" + exper + "&us=" + us;
        Observable<VideoBaseInfoBean> observable = HttpClient.getInstance()
                .create(VodInfoService.class).getPlayInfo(jsonUrl);
        // Nothing is sent until subscribe; the observer then receives the result or the error.
        observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

}
