/*
 * Loads six short sound clips into one SoundPool that allows up to 7 streams at once and plays
 * them on demand when sound was enabled at construction. Each play method plays one clip once at
 * full volume on both channels. releaseSoundPool frees the pool and should be called once the
 * sounds are no longer needed, as MainActivity does through Game in onDestroy.
 */
package com.eldarel.crossword;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlay {
    /**
     * Sample IDs returned by SoundPool.load, passed to play.
     */
    int cellSelect, clueSelect;
    int fillCell, puzzleSolved, eraserSound, wordMade;
    /**
     * Fixed at construction; every play method does nothing when it is false.
     */
    boolean sound;
    SoundPool soundPool;
    public SoundPlay(Context context, boolean sound) {
//get the user settings of sound o no sound
        this.sound=sound;
        // to load music
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // API 21 and above build the pool with AudioAttributes; older devices use the legacy
            // constructor on STREAM_MUSIC.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(7)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else{
            soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC,0);
        }

        // SoundPool.load is asynchronous, so playing a clip before it finishes loading can produce
        // no sound.
        fillCell = soundPool.load(context, R.raw.fill_cell_n, 1);
        puzzleSolved = soundPool.load(context, R.raw.puzzle_solved, 1);
        eraserSound = soundPool.load(context,R.raw.erase,1);
        wordMade = soundPool.load(context,R.raw.find_word_mid,1);
        cellSelect = soundPool.load(context,R.raw.cell_select,1);
        clueSelect = soundPool.load(context,R.raw.clue_select,1);
    }

    public void releaseSoundPool(){
        if(soundPool != null){
            soundPool.release();
        }
    }

    public void playWordMade(){
        if(sound){
            // Left and right volume 1.0, priority 1, loop 0 (play once), normal rate 1.0.
            soundPool.play(wordMade, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playPuzzleSolved(){
        if(sound){
            soundPool.play(puzzleSolved, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playErase (){
        if (sound){
            soundPool.play(eraserSound,1.0f,1.0f,1,0,1.0f);
        }
    }

    public void  playKeyBoardClick(){
        if(sound){
            soundPool.play(fillCell, 1.0f, 1.0f, 1, 0, 1.0f );
        }
    }

    public void playClueSelect() {
        if(sound) {
            soundPool.play(clueSelect, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

}
