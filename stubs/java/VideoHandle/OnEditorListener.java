// Part of the small working replacement for the FFmpeg-based EpMedia editor (see EpEditor):
// the callbacks EpEditor reports a job's outcome to.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
