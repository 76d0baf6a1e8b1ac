// Plain stand-in (not rebuilt) for VideoHandle.OnEditorListener of the FFmpeg-based EpMedia editor:
// the callbacks EpEditor reports a job's outcome to.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
