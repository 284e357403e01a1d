package factories;

import core.avg.cons.AVG_Const;
import core.general.util.Debug_tracker;

import lorbevo.Dev_const;
import lorbevo.Image_Test;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import obnolia.Image;

public class Image_factory {

	// -----------------------------------------------------------   Singleton   ---
	private static  Image_factory _instance;
	
	/**
	 * get singleton image loader.
	 * @return
	 */
	public static Image_factory get_instance()
	{
		if(_instance==null)
		{
			_instance = new Image_factory();
		}
		return _instance;
	}

	//========================================================tool & field resource
	private Image_Test _t_img_test = Image_Test.get_instance();
	private Debug_tracker _t = Debug_tracker.get_instance();
	
	//countructor
	private Image_factory(){
		
	}
	
	// -----------------------------------------------------------    Methods    ---
	
	/**
	 * LOT Loading images 
	 * 		[RAM] LOT loaded:
	 * 		count:N main_size:N kb
	 * @param 	id
	 * @return 	img_s
	 */
	public Image[] load_images(int id)
	{
		Image[] imgs				 = null;
		Image big_img 				 = null;
		DataInputStream dis 		 = getInputStream(id);
		int count 					 = 0;
		
		String img_name				 = "";
				
		try {
			int x, y, w, h    = 0;
			//jump to the begin of this set
			dis = to_img_start(id, dis);
			//skip 5 header bytes
			dis.skip(5);
			// images' count in this big img
			count = dis.readByte();
			// get img_name
			for(int i=0; i<count; ++i)
			{
				img_name += dis.readChar();
			}
			
			// 1. create big img
			String path = "/assets/img/fus_"+ img_name + ".png";
			big_img = load_img_by_path(path);
			//got weong path exception
			if(big_img == null){
				return null;
			}
			// 2. skip 4 bytes
			dis.skip(4);
			// 3. create imgs_s
			count = dis.readInt();
			imgs = new Image[count];
			// 4. read x y w h - each record starts after a 0xFE marker
			for(int i = 0; i < count; ++i){
				//skip to the 0xFE marker
				while(dis.readByte()!= (byte)0xFE);
				//4 bytes each, big endian
					x = dis.readInt();
					y = dis.readInt();
					w = dis.readInt();
					h = dis.readInt();
					imgs[i] =  Image.createImage(big_img, x, y, w, h,0);
			}
			_t.echo_err(this, 
					Dev_const.DEBUG_TAG_MEM + " LOT loaded:" + _t_img_test.debug_val(imgs)
					);
		} catch (Exception e) {
			_t.echo_err(this,"IMG LOADING exception: "+ e.getMessage());
			e.printStackTrace();
			imgs = null;
		}finally{
			try {
				dis.close();
				if(big_img!=null){
					_t.echo_info(this, _t_img_test.debug_release_val(big_img));
					big_img.recycle();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
		
		return imgs;
	}

	// ---------------------------------------------------------      PRIVATE      ---
	
	/**
	 * get input stream.
	 * 
	 * @param id
	 * @return
	 */
	private DataInputStream getInputStream(final int id){
		String res = "/assets/data/imgInfo/" + (id/16);
		return new DataInputStream(getClass().getResourceAsStream(res));
	}
	
	/**
	 * jump to target image set via img_id
	 * @param img_id
	 * @param dis
	 * @return DataInputStream sutable.
	 * @throws IOException 
	 */
	private DataInputStream to_img_start(final int img_id, DataInputStream dis) throws IOException{
		//find index
		final int ind = img_id%16;
		for(int i=0; i<ind; ++i){
			dis.skip(0x01);
			int skip = dis.readInt();
			dis.skip(skip);
		}
		return dis;
	}
	
	// ---------------------------------------------------------        SIMPLE     ---
	/**
	 * load avatar.
	 * @return img
	 */
	public Image load_avat(int img_id){
		String path = "/assets/img/avt/"+img_id+".png";
		return load_img_by_path(path);
	}
	
	/**
	 * load bust.
	 * @return img
	 */
	public Image load_bust(int img_id){
		String path = "/assets/img/bust/"+ img_id +".png";
		return load_img_by_path(path);
	}
	
	/**
	 * AVG img loading.
	 * 
	 * @param arg
	 * @return
	 */
	public Image load_avg_img(int arg)
	{
		Image image = null;
		//check arg
		if(arg<0){
			image = null;
		}else{
			String path = AVG_Const.IMG_PATH_S.get(arg);
			image = load_img_by_path(path);
		}
		return image;
	}
	
	/**
	 * combo list bg.
	 * @param deum_fix
	 * @return image
	 */
	public Image load_combo_list(String deum_fix){
		//dummy fix
		String path = "/assets/img/combo/SKILL_" + deum_fix + ".png";
		return load_img_by_path(path);
	}
	
	/**
	 * load img by path.
	 * 
	 * @param path
	 * @return
	 */
	public Image load_img_by_path(String path){
		InputStream ips = null;
		ips = getClass().getResourceAsStream(path);
		Image img = Image.createImage(ips, path);
		_t.echo_err(this, 
				Dev_const.DEBUG_TAG_MEM + " loaded img:" + path + "(" +img.getWidth()+  "*" +img.getHeight()+ "); " +
						"total RAM use:" +img.getWidth()*img.getHeight()*4/1024 + "kb"
				);
		return img;
	}
}
