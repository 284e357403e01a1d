/*
 * Plays background music and sound effects from app assets through a lazily created singleton.
 * Asset paths come from the Sound_Const maps, keyed by id. chg_bgm swaps a single MediaPlayer,
 * while load_se caches SoundPool sample ids in _se_map, so play_se loads each effect once and then
 * replays it by its cached id. The AssetManager is read from Game_Midlet when the instance is
 * first built, so it must be available before the first get_instance call.
 */
package sandbox;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import constants.Sound_Const;

import java.io.IOException;
import java.util.HashMap;

import logic.Game_Midlet;

public class Music_Mana {

    //bgm id
    private int _bgm_id=-1;

    //BGM 播放器
    private MediaPlayer _bgm_player;

    private SoundPool _se_pool;

    private AssetManager _asset;

    /**
     * Maps an effect id to the sample id returned by SoundPool.load.
     */
    private HashMap<Integer,Integer> _se_map=new HashMap<>();


    private static Music_Mana _instance;
    /**
     * Not synchronized; the instance is created on the first call.
     */
    public static Music_Mana get_instance(){
        if(_instance==null){
            _instance=new Music_Mana();
        }
        return _instance;
    }
    private Music_Mana(){

        _asset = Game_Midlet.get_assets();

        //SOUND POOL
        _se_pool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
    }

    //BGM
    public void chg_bgm(int id){
        // Ignores a request for the track already recorded as playing; the initial -1 means no
        // track, so the first call with an id other than -1 goes ahead.
        if(_bgm_id==id) return;
        else{

            //构造并配置播放器
            MediaPlayer bgm_player=new MediaPlayer();
            bgm_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                String path=get_bgm_path(id);
                AssetFileDescriptor afd = _asset.openFd(path);
                bgm_player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

                // The old player is released only after the new data source is set, so a failed
                // openFd or setDataSource leaves the current track playing.
                if(_bgm_player!=null){
                    _bgm_player.release();
                }
                _bgm_player=bgm_player;
                _bgm_player.prepare();
                _bgm_player.start();
                // Updated only after start returns; if any caught exception occurs, the old id is
                // kept, so a later call with the same id tries again.
                _bgm_id=id;


            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    //se load
    public int load_se(int id){
        // Stays -1 when the asset cannot be opened, and nothing is cached in that case, so the
        // next call tries the load again.
        int s_id=-1;
        if(!_se_map.containsKey(id)){
            String path=get_se_path(id);
            try {
                // Loads with priority 1 and caches the returned sample id straight away.
                s_id=_se_pool.load(_asset.openFd(path),1);
                _se_map.put(id,s_id);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            s_id=_se_map.get(id);
        }
        return s_id;
    }

    //play sound effect
    public int play_se(int id){

        Integer s_id= _se_map.get(id);
        if(s_id==null){
            s_id=load_se(id);
        }

        System.currentTimeMillis();
        // Plays at full left and right volume, priority 1, no loop and normal rate 1.0.
        return _se_pool.play(s_id, 1f, 1f, 1, 0, 1.0f);
    }

    //根据音乐ID,从配置中获取文件路径
    private String get_bgm_path(int id){
        return Sound_Const.BGM_MAP.get(id);
    }
    private String get_se_path(int id){
        return Sound_Const.SE_MAP.get(id);
    }

}
