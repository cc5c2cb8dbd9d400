// Stand-in for the Android FFmpeg library: thrown when the ffmpeg binary cannot be made available.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {

    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
