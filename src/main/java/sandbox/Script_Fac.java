/*
 * Parses a binary script file into a list of Script objects held in an OniVector. The stream is a
 * run of records, each led by a type byte: -1 starts a new Script followed by a length int and a
 * script type byte, -2 adds an int argument, and any other value is the character count of a
 * string argument. Arguments go into the argument vector of the most recently started Script, so
 * the data must begin with a -1 record. The list is local to load_script and is not returned.
 */
package sandbox;

import java.io.DataInputStream;
import java.io.IOException;

import model.structure.OniVector;

import sandbox.event_engine.Script;

public class Script_Fac {

    private static Script_Fac _instance;
    public static Script_Fac get_instance(){
        if(_instance==null){
            _instance=new Script_Fac();
        }
        return _instance;
    }
    private Script_Fac(){}

    public void load_script(int id){
        OniVector scr_s;
        OniVector arg_s = null;
        Script script;
        String path="/assets/data/script/1";
        // Opened through the class loader as a classpath resource.
        DataInputStream dis=new DataInputStream(getClass().getResourceAsStream(path));

        try {
            scr_s = new OniVector();
            // Reads records until available() reports no more bytes.
            while(dis.available()>0){
                byte type=dis.readByte();
                switch(type){
                    case -1://新的脚本
                        script=new Script();
                        scr_s.add(script);

                        // The length is read to move past it in the stream but is not otherwise
                        // used.
                        int length=dis.readInt();
                        byte script_type=dis.readByte();


                        script.set_type(script_type);

                        arg_s=new OniVector();
                        script.set_args(arg_s);

                        break;
                    case -2://int 型参数
                        int arg=dis.readInt();
                        arg_s.add(arg);
                        break;
                    // A count of 3 reads three 2-byte chars, 6 bytes in all, into one String; a
                    // negative count other than -1 or -2 makes new char[type] throw
                    // NegativeArraySizeException.
                    default://字符型参数,type 即字符个数
                        char[] char_s=new char[type];
                        for(int i=0;i<type;i++){
                            char_s[i]=dis.readChar();
                        }
                        arg_s.add(new String(char_s));
                        break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Runs after success or an IOException, so the stream is closed in both cases.
            try {
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    public static void main(String[] args) {
        Script_Fac fac=get_instance();
        fac.load_script(0);
    }

}
