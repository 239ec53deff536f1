/*
 * Opens one of two links from string resources in whatever app handles ACTION_VIEW.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raltero.bendicionesdebuenosdias.R;

/**
 * AboutUsActivity's links: type 0 opens the website, type 1 the privacy policy, in the browser.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public AboutClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 opens the privacy link. To change either URL, edit its string
        // resource.
        String url = activity.getString(type == 0 ? R.string.website_url : R.string.privacy_url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
