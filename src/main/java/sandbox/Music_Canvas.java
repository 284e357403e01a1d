/*
 * A canvas that fetches the shared Music_Mana instance when it is built and paints its whole area
 * in one solid colour; run does nothing.
 */
package sandbox;

import android.content.Context;

import obnolia.Graphics;
import obnolia.ME_Canvas;

public class Music_Canvas extends ME_Canvas{

    //播放音乐
    private Music_Mana _mana_music;

    //测试标记,呵呵
    boolean _played=false;

    private int _id;

    public Music_Canvas(Context c) {
        super(c);

        // Called from the constructor, so _mana_music is set before any paint.
        init();
    }

    protected void init(){

        //构造音乐播放类
        _mana_music = Music_Mana.get_instance();


    }

    public void run() {

    }

    protected void paint(Graphics g) {

        g.setColor(0xffff0000);
        // Covers the full current width and height from the origin.
        g.fillRect(0,0,getWidth(),getHeight());

    }

}//End class
