// Part of the small working replacement for the FFmpeg-based EpMedia editor (see EpEditor): the input
// video of an EpEditor job.
package VideoHandle;

public class EpVideo {
    final String path;

    public EpVideo(String path) {
        this.path = path;
    }
}
