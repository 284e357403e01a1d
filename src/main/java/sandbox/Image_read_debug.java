/*
 * Shows one group of images from the shared image store at a time. The index starts at 70, touches
 * step it forward or back, and each step reloads the group, which paint lays out in rows with the
 * index printed over it.
 */
package sandbox;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;

import core.anime.util.Img_store;

import logic.Game_Midlet;

import obnolia.Graphics;
import obnolia.Image;
import obnolia.ME_Canvas;

public class Image_read_debug extends ME_Canvas {

    private Image _img_group[];
    private Img_store _img_store=Img_store.get_instance();
    private int _img_index;

    public Image_read_debug(Context c) {
        super(c);

        set_img_index(70);

    }

    protected void paint(Graphics g) {
        g.setColor(0xff000000);
        g.drawRect(0,0,getWidth(),getHeight());

        // A null group shows "null", while the index below still shows which index was asked for.
        if(_img_group==null){
            g.setColor(0xff0000ff);
            g.drawString("null",0,120, Paint.Align.LEFT);
        }else{
            int sx=0;
            int sy=0;
            for(int i=0;i<_img_group.length;i++){
                Image img=_img_group[i];
                g.drawImage(img,sx,sy);

                sx+=img.getWidth();

                // The row wraps only after an image has been placed, so the next row starts lower
                // by the height of the image that reached the edge.
                if(sx>=getWidth()){
                    sx=0;
                    sy+=img.getHeight();
                }
            }
        }

        g.setColor(0xffff0000);
        g.drawString(_img_index+"",0,100, Paint.Align.LEFT);

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x=e.getX();
        float y=e.getY();
        if(e.getAction()!=MotionEvent.ACTION_DOWN) return super.onTouchEvent(e);

        //按触摸区域模拟按键: '#' '0' '*' '7'
        if(y>(Game_Midlet.SCREEN_HEIGHT>>1)){
            if(x>(Game_Midlet.SCREEN_WIDTH>>1)){
                keyPressed(35);
            }else{
                keyPressed(48);
            }
        }else{
            if(x>(Game_Midlet.SCREEN_WIDTH>>1)){
                keyPressed(42);
            }else{
                keyPressed(55);
            }
        }

        return super.onTouchEvent(e);
    }



    private void keyPressed(int keycode) {
        // Only '#' and '0' change the index; other codes have no effect.
        switch (keycode){
            case 35://'#' 下一组
            set_img_index(_img_index+1);
            break;
            case 48://'0' 上一组
            set_img_index(_img_index-1);
            break;
        }
    }

    public int get_img_index() {
        return _img_index;
    }

    public void set_img_index(int _img_index) {
        // The index is stored before the group is loaded, and no range is checked.
        this._img_index = _img_index;
        _img_group=_img_store.load_img_group(_img_index);
    }
}
