/*
 * Plays recorded audio either from a file or from a raw resource id, keeping at most one
 * MediaPlayer at a time. The player field is static, so it is shared by every RecordPlayer
 * instance. Each play call first stops and releases the previous player. An optional listener is
 * told when playback ends.
 */
package com.jaltadex.answersbook.Tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.jaltadex.answersbook.MyApplication;

import java.io.File;

public class RecordPlayer {

    private Context mcontext;
    /**
     * Static, so stopping or starting playback on one instance affects all the others.
     */
    private static MediaPlayer mediaPlayer;
    private RecordPlayerListener recordPlayerListener;
    
    //录音播放控制器
    public RecordPlayer(Context context) {
        mcontext = context;
    }
    public void setRecordPlayerListener(RecordPlayerListener recordPlayerListener){
        this.recordPlayerListener = recordPlayerListener;
    }
    public void playRecordFile(File file) {
        // A null or missing file does nothing. MediaPlayer.create returns null when the source
        // cannot be prepared, in which case nothing plays.
        if (file != null) {
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                stopPalyer();
                mediaPlayer = MediaPlayer.create(mcontext, uri);
                if (mediaPlayer == null) return;
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (recordPlayerListener!=null)
                            recordPlayerListener.recordPlayFinished();
                        Toast.makeText(mcontext, "END", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public void playRecordId(int resId) {
        stopPalyer();
        mediaPlayer = MediaPlayer.create(mcontext, resId);
        mediaPlayer.start();
        // The music stream is raised to its maximum when playback starts and again when it
        // finishes.
        setSoundVolumeMax();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (recordPlayerListener!=null)
                    recordPlayerListener.recordPlayFinished();
                setSoundVolumeMax();
            }

        });
    }

    public void pausePalyer() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopPalyer() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            // Seeking to 0 happens only while playing. release always runs, and the null
            // assignment makes later calls return early.
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public Boolean isPlaying() {
        // Reports false when no player exists.
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    public static void setSoundVolumeMax() {
        AudioManager audioManager = (AudioManager) MyApplication.getSharedApplication().getSystemService(Context.AUDIO_SERVICE);
        // Sets STREAM_MUSIC to its maximum with flags 0, so no volume UI is shown. It uses the
        // application context, not mcontext.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }
    
    public interface RecordPlayerListener{
        void recordPlayFinished();
    }
}
