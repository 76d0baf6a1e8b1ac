// Plain stand-in (not rebuilt) for VideoHandle.EpVideo of the FFmpeg-based EpMedia editor: the input
// video of an EpEditor job.
package VideoHandle;

public class EpVideo {
    final String path;

    public EpVideo(String path) {
        this.path = path;
    }
}
