// Stand-in for the Play Store's review service: a review is granted where the Play Store is
// installed, and the launched flow draws no review screen.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new Task<>(new ReviewInfo(), null);
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(null, new ReviewException(-1));
        }
    }

    /**
     * This ignores both arguments, while Play Core uses them to show its review card over that
     * activity.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task<>(null, null);
    }
}
