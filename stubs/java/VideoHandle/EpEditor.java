// Small working replacement for VideoHandle.EpEditor of the FFmpeg-based EpMedia editor: each job hands
// the work on to the `ffmpeg` program (Debian package ffmpeg), which re-encodes the input. It runs on
// a background thread, then reports onProgress(1) and onSuccess from that thread when ffmpeg exits 0
// and the output exists, or onFailure otherwise (also when the program is missing).
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    public static class OutputOption {
        final String outPath;
        public int frameRate;
        /** Video bit rate in Mbit/s. */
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
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        if (outputOption.width > 0 && outputOption.height > 0) {
            args.addAll(Arrays.asList("-s", outputOption.width + "x" + outputOption.height));
        }
        if (outputOption.frameRate > 0) args.addAll(Arrays.asList("-r", String.valueOf(outputOption.frameRate)));
        if (outputOption.bitRate > 0) args.addAll(Arrays.asList("-b:v", outputOption.bitRate + "M"));
        args.add(outputOption.outPath);
        run(args, listener);
    }

    /** cmd holds ffmpeg's arguments split by whitespace, the output path last. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(Arrays.asList(cmd.trim().split("\\s+")), listener);
    }

    private static void run(List<String> args, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y"));
        command.addAll(args);
        File output = new File(args.get(args.size() - 1));
        new Thread(() -> {
            boolean done;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                done = process.waitFor() == 0 && output.isFile();
            } catch (IOException e) {
                done = false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                done = false;
            }
            if (!done) {
                listener.onFailure();
                return;
            }
            listener.onProgress(1f);
            listener.onSuccess();
        }).start();
    }
}
