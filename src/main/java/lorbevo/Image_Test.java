package lorbevo;

import java.util.ArrayList;
import java.util.TreeMap;

import obnolia.Image;

public class Image_Test {
	
	// -----------------------------------------------------------   Singleton   ---
	private static 		  Image_Test 		_instance;
	/**
	 * Created lazily on the first call; every later call returns that same instance.
	 */
	public static Image_Test get_instance()
	{
		if(_instance==null)
		{
			_instance = new Image_Test();
		}
		return _instance;
	}
	
	private Image_Test()
	{
	}
	
	// -----------------------------------------------------------  Constants     ---
	
	private static final int[] BIT_SIZE = 
	{2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048};
	
	// -----------------------------------------------------------   Public       ---
	/**
	 * debug image loading value.
	 * @param img_s: image array
	 * @return info: info String
	 */
	public String debug_val(Image[] img_s)
	{
		// An empty array gives " count:0 main_size:0kb".
		String info = "";
		int count = img_s.length;
		long main_size = 0;
		
		//checkout main RAM usage
		for(Image img:img_s)
		{
			 // Sums estimates of 4 bytes per pixel, so two 100*50 images add 40000 bytes.
			 main_size += solo_size(img.getWidth(), img.getHeight());
		}
		
		//formation info string
		info += " count:" +count+ " main_size:" +main_size/1024 + "kb";
		
		return info;
	}
	
	private long solo_size(int w, int h)
	{
		long main_size = 0;
		// A 100*50 image gives 100*50*4 = 20000 bytes.
		main_size = w*h*4L;
		return main_size;
	}

	/**
	 * group images by size.
	 * @param img_s: input image.
	 * @return  tree_img: a TreeMap keyed by the longer side of the images,
	 * 						each value a TreeMap keyed by the shorter side,
	 * 						each holding the list of images with those sides.
	 */
	private TreeMap<Integer, TreeMap<Integer, ArrayList<Image>>> convert_to_tree(Image[] img_s)
	{
		TreeMap<Integer, TreeMap<Integer, ArrayList<Image>>> tree_img = 
			new TreeMap<Integer, TreeMap<
				Integer, ArrayList<Image>>>
		();
		int b_length;
		int s_length;
		//sort algorithm
		for(Image img: img_s)
		{
			// Orientation is ignored, so a 30*20 and a 20*30 image end up in the same list under
			// keys 30, then 20.
			b_length = Math.max(img.getWidth(), img.getHeight());
			s_length = Math.min(img.getWidth(), img.getHeight());
			//1. get 1st level -- by big length
			TreeMap<Integer, ArrayList<Image>> sub_tree;
			sub_tree = tree_img.get(b_length);
			//1a. if null -- no image with same big length in the map yet
			if(sub_tree==null)
			{
				sub_tree = new TreeMap<Integer, ArrayList<Image>>();
				tree_img.put(b_length, sub_tree);
			}
			//1b. else - have a sub TreeMap already
			
			//2. get 2nd level and push data -- by small length
			ArrayList<Image> list;
			list = sub_tree.get(s_length);
			//2a. if null -- ArrayList has not be created
			if(list == null)
			{
				list = new ArrayList<Image>();
				sub_tree.put(s_length, list);
			}
			//2b.  -- else - have an ArrayList already
			list.add(img);
		}
		return tree_img;
	}
	
	//============================memory debug========================================
	/**
	 * debug release img value.
	 * 	[RAM] release: path(imgWidth*imgHeight); total estimated RAM freed: kb.
	 * @param img: target img
	 * @return info: info String
	 */
	public String debug_release_val(Image img)
	{
		String path = img.get_path();
		int imgWidth = img.getWidth();
		int imgHeight = img.getHeight();
		// A 100*50 image is reported as "(100*50)" with 19kb freed.
		long estimate_size = Image_Test.get_instance().solo_size(imgWidth, imgHeight);
		String info = "[RAM] release:" + path + "(" +imgWidth+  "*" +imgHeight+ "); " +
				"total estimated RAM freed:" +estimate_size/1024 + "kb";
		return info;
	}
	
}
