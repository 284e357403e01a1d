/*
 * Builds two File objects for asset paths in the constructor, without opening or checking either
 * file.
 */
package sandbox;

import java.io.File;

public class File_test {

    File_test(){
        // Joined with the platform separator, so on Unix-like systems this gives
        // /assets/se/event_credits.mid.
        String path=File.separator+"assets"+File.separator+"se"+File.separator+"event_credits.mid";
        File file= new File(path);
        File file2=new File("/assets/data/imgInfo/1");
    }

}
