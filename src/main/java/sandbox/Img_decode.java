/*
 * Reads the bundled image pack as a run of records, each a 4-byte big-endian length followed by
 * that many bytes, logging each length and decoding the bytes as a bitmap whose result is
 * discarded.
 */
package sandbox;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class Img_decode {

    public void start(){
        DataInputStream dis=new DataInputStream(getClass().getResourceAsStream("/assets/img/img_pak"));

        try {
            while(dis.available()>0){
                int array_length=dis.readInt();
                byte[] array=new byte[array_length];
                dis.readFully(array);
                Log.i("",array_length+"");
                ByteArrayInputStream bais=new ByteArrayInputStream(array);
                BitmapFactory.decodeStream(bais);
            }

            dis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
