/*
 * Measures heap use before and after a loop that calls Menu_Factory.get_instance, and averages the
 * difference over maxcount array slots. runGC calls _runGC four times, and each _runGC keeps
 * invoking the collector until used memory stops falling or 500 rounds pass. The computed size is
 * neither printed nor returned.
 */
package sandbox;

import core.menu.until.Menu_Factory;

public class Sizeof
{
    private static final Runtime s_runtime = Runtime.getRuntime();


    // run a number of times
    private static void _runGC() throws Exception
    {
        long usedMem1 = usedMemory(), usedMem2 = Long.MAX_VALUE;
        // Stops once a round frees nothing or after 500 rounds; starting usedMem2 at
        // Long.MAX_VALUE ensures at least one round.
        for( int i = 0; (( usedMem1 < usedMem2 ) && ( i < 500 )); ++i )
        {
            s_runtime.gc();
            Thread.yield();
            usedMem2 = usedMem1;
            usedMem1 = usedMemory();
        }
    }



    private static long usedMemory()
    {
        return s_runtime.totalMemory() - s_runtime.freeMemory();
    }

    // 测试采用的最大对象数目
    private static final int maxcount  = 100000;


    public static void main(String[] args) throws Exception{
        runGC();
        usedMemory();
        Object[] object = new Object[maxcount];
        long heap1= 0;
        int i;
        // Starting at -1 adds one warm-up pass that records the baseline heap1 after collection;
        // passes 0 to maxcount-1 store object1, which is null here, into the array.
        for(i = -1; i < maxcount; ++i)
        {
            Object object1 = null;
            Menu_Factory.get_instance();

            if( i >= 0 )
                object[i] = object1;
            else
            {
                object1 = null;
                runGC();
                heap1 = usedMemory();
            }
        }
        runGC();
        long heap2 = usedMemory();
        // Average bytes per slot rounded to the nearest whole number; for example, a rise of
        // 400000 bytes over 100000 slots gives 4.
        final int size = (int) ((heap2 - heap1)/((double)maxcount)+0.5);
        for(i = 0; i < maxcount; ++i)
            object[i] = null;
        object = null;
    }

    // 测试垃圾回收
    private static void runGC() throws Exception
    {
        for( int r = 0; r < 4; ++r ) _runGC();
    }

}
