/*
 * Static helpers for a Unity game on Android: a timestamp string, a toast, opening a URL in a
 * browser, and the Play in-app review flow. The review flow reports its outcome back to the game
 * with UnitySendMessage. The target object and method names for those messages live in shared
 * static fields filled by the three setters, so those setters should be called before
 * openInnerRatePage.
 */
package com.lq.androidutility;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LQAndroidUtility {

    /**
     * Formats the current moment in the device's default locale, with hours on a 24-hour clock (0
     * to 23).
     */
    public static String getTodayDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static void showToast(String data, int duration) {
        // runOnUiThread posts the toast to the activity's UI thread, so callers on other threads
        // can use this; duration goes straight to Toast.makeText.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UnityPlayer.currentActivity,data,duration).show();
            }
        });
    }

    public static void openWebSite(String url) {
        Uri webPage = Uri.parse(url);
        Intent in = new Intent(Intent.ACTION_VIEW,webPage);
        // Prefers the stock browser activity; where it is absent, any browser opens the page.
        in.setClassName("com.android.browser","com.android.browser.BrowserActivity");
        // A null result means no such browser activity exists on the device; clearing the
        // component makes the intent implicit, so the system picks a handler.
        if (UnityPlayer.currentActivity.getPackageManager().resolveActivity(in, 0) == null) {
            in.setComponent(null);
        }
        UnityPlayer.currentActivity.startActivity(in);
    }

    /**
     * GameObject name and method names that the review callbacks address; they stay null until the
     * setters run.
     */
    private static String  FeedBackObj;
    private static String  OnErrorFunc;
    private static String  OnFinishFunc;

    public static void SetFeedbackObj(String str){
        FeedBackObj = str;
    }

    public static void SetOnErrorFunc(String str){
        OnErrorFunc = str;
    }

    public static void SetOnFinishFunc(String str) {
        OnFinishFunc = str;
    }

    /**
     * Runs in two stages: first requestReviewFlow fetches a ReviewInfo, then launchReviewFlow
     * shows the review using it.
     */
    public static void openInnerRatePage() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ReviewManager manager = ReviewManagerFactory.create(UnityPlayer.currentActivity);
                //manager的requestReviewFlow()方法被调用，去请求一个ReviewInfo实例
                Task<ReviewInfo> request = manager.requestReviewFlow();
                //请求完成之后调用
                request.addOnCompleteListener(task -> {
                    // On success, "0" is sent through the OnErrorFunc method before the review is
                    // launched.
                    if (task.isSuccessful()) {
                        //发送消息到CS脚本
                        UnityPlayer.UnitySendMessage(FeedBackObj,OnErrorFunc,"0");
                        // 获取ReviewInfo实例
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(UnityPlayer.currentActivity, reviewInfo);
                        //等待完成通知
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            // Completion fires whether the flow succeeded or failed, so
                            // OnFinishFunc is always sent; a failure also sends its message
                            // through OnErrorFunc.
                            @Override
                            public void onComplete(Task<Void> task) {
                                //flow完成后，无论成功与否都可以进行下一步的操作
                                UnityPlayer.UnitySendMessage(FeedBackObj,OnFinishFunc,"");
                            }
                        });
                        //错误反馈
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                //发送错误的具体信息内容
                                UnityPlayer.UnitySendMessage(FeedBackObj,OnErrorFunc,e.getMessage());
                            }
                        });
                    } else {
                        // A failed request reports its numeric review error code as a string, for
                        // example 5 becomes "5".
                        ReviewException errInfo = (ReviewException) task.getException();
                        //发送错误代码,发送给CS脚本
                        int errCode = errInfo.getErrorCode();
                        UnityPlayer.UnitySendMessage(FeedBackObj,OnErrorFunc,String.valueOf(errCode));
                    }
                });
            }
        });
    }

}
