// Plain stand-in (not rebuilt) for VideoHandle.EpEditor of the FFmpeg-based EpMedia editor. Nothing
// is transcoded: each job copies the input file's bytes to the output path on a background thread,
// then reports onProgress(1) and onSuccess from that thread, or onFailure when the copy fails.
// Width, height, frame rate and bit rate are kept but not applied.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {
    public static class OutputOption {
        final String outPath;
        public int frameRate;
        public int bitRate;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(EpVideo video, OutputOption outputOption, OnEditorListener listener) {
        copy(video.path, outputOption.outPath, listener);
    }

    /** Reads the input after "-i" and takes the last word of cmd as the output. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        String[] words = cmd.trim().split("\\s+");
        String input = null;
        for (int i = 0; i < words.length - 1; i++) {
            if (words[i].equals("-i")) input = words[i + 1];
        }
        copy(input, words[words.length - 1], listener);
    }

    private static void copy(String input, String output, OnEditorListener listener) {
        new Thread(() -> {
            try {
                if (input == null) throw new IOException("no input");
                Files.copy(new File(input).toPath(), new File(output).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                listener.onFailure();
                return;
            }
            listener.onProgress(1f);
            listener.onSuccess();
        }).start();
    }
}
