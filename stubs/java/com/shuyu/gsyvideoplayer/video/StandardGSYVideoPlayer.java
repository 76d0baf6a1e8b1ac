// Plain stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, served by
// no registry). Not a video renderer: it keeps the url, title and player manager it is given, shows
// the title plainly and decodes nothing. Usable from XML.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleView;
    private String url;
    private String title;
    private Class<?> playManager;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath,
            Map<String, String> mapHeadData, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    // Playback would start here; the stand-in records the manager chosen at that moment.
    public void startPlayLogic() {
        playManager = PlayerFactory.getPlayManager();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getPlayManager() {
        return playManager;
    }
}
