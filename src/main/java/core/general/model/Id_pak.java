/*
 * Identifies an item by three ints, parent, proxy and self, where -1 marks a slot as unset. The
 * domain-named accessors (store, brand, anime type, summ) only rename these three fields, so two
 * setters with different names can overwrite the same value. Equality, hashing and ordering each
 * use all three fields, and ordering compares parent first, then proxy, then self.
 */
package core.general.model;

public class Id_pak implements Comparable<Id_pak> {
	public int _parent_id;
	public int _proxy_id;
	public int _self_id;

	/**
	 * All three ids start at -1 to mark them unset.
	 */
	public Id_pak() {
		_parent_id = -1;
		_proxy_id = -1;
		_self_id = -1;
	}

	/**
	 * Only the parent is set, and the other two stay -1.
	 */
	public Id_pak(int brand_id) {
		_parent_id = brand_id;
		_proxy_id = -1;
		_self_id = -1;
	}

	public Id_pak(Id_pak info) {
		this._parent_id = info.get_parent_id();
		this._proxy_id = info.get_proxy_id();
		this._self_id = info.get_self_id();
	}

	/**
	 * The store and anim_typ arguments fill the parent and proxy slots.
	 */
	public Id_pak(int store_id, int anim_typ, int self_id) {
		this._parent_id = store_id;
		this._proxy_id = anim_typ;
		this._self_id = self_id;
	}

	/**
	 * Uses the same three fields as equals, so equal packs give equal hashes and can serve as hash
	 * keys.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + _parent_id;
		result = prime * result + _self_id;
		result = prime * result + _proxy_id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means a subclass instance never equals an Id_pak.
		if (getClass() != obj.getClass())
			return false;
		Id_pak other = (Id_pak) obj;
		if (this._parent_id != other._parent_id)
			return false;
		if (this._self_id != other._self_id)
			return false;
		if (this._proxy_id != other._proxy_id)
			return false;
		return true;
	}

	@Override
	public Id_pak clone() {
		Id_pak npak = new Id_pak();

		npak.set_parent_id(this._parent_id);
		npak.set_self_id(this._self_id);
		npak.set_proxy_id(this._proxy_id);
		return npak;
	}

	@Override
	public String toString() {
		String s = "";
		s += "ID_PAK: Parent=" + _parent_id + ", Pro=" + _proxy_id + ", Slf="
				+ _self_id;
		return s;
	}

	public int get_parent_id() {
		return _parent_id;
	}

	public int get_self_id() {
		return _self_id;
	}

	public int get_proxy_id() {
		return _proxy_id;
	}

	/**
	 *
	 * @return 子分支代號 or 子門市代號
	 */
	public int get_WP_BRAND() {
		return this._self_id;
	}

	/**
	 *
	 * @return 子分支代號 or 子門市代號
	 */
	public int get_BRAND() {
		return this._self_id;
	}

	/**
	 *
	 * @return 母分支代號 or 母門市代號
	 */
	public int get_STORE() {
		return this._parent_id;
	}

	/**
	 * Summ id and anime type share the proxy field, so setting either one replaces the other.
	 */
	public int get_SUMM_id() {
		return this._proxy_id;

	}

	public int get_ANIME_TYP_id() {
		return this._proxy_id;
	}

	public int get_ANIME_id() {
		return this._self_id;
	}

	public void set_parent_id(int parent_id) {
		this._parent_id = parent_id;
	}

	public void set_self_id(int self_id) {
		this._self_id = self_id;
	}

	public void set_proxy_id(int proxy_id) {
		this._proxy_id = proxy_id;
	}

	/**
	 * 設定子分支代號 or 子門市代號
	 */
	public void set_WP_BRAND(int int_BRAND) {
		this._self_id = int_BRAND;
	}

	/**
	 * 設定子分支代號 or 子門市代號
	 */
	public void set_BRAND(int int_BRAND) {
		this._self_id = int_BRAND;
	}

	/**
	 * 設定母分支代號 or 母門市代號
	 */
	public void set_STORE(int int_STORE) {
		this._parent_id = int_STORE;
	}

	public void set_ANIME_id(int anime_id) {
		_self_id = anime_id;
	}

	public void set_ANIME_TYP_id(int anime_typ) {
		_proxy_id = anime_typ;
	}

	/**
	 * Sets proxy and self together and leaves the parent unchanged.
	 */
	public void set_ANIME_typ_and_id(int anime_typ, int anime_id) {
		_proxy_id = anime_typ;
		_self_id = anime_id;
	}

	public void set_SUMM_id(int summ_id) {
		_proxy_id = summ_id;
	}

	/**
	 * Returns the first nonzero difference: (1,2,3) against (1,4,0) gives 0 for the parents, then
	 * 2-4 = -2, so it sorts first.
	 */
	@Override
	public int compareTo(Id_pak p2) {

		int val = this.get_parent_id() - p2.get_parent_id();
		if (val != 0) {
			return val;
		}
		val = this.get_proxy_id() - p2.get_proxy_id();
		if (val != 0) {
			return val;
		}
		val = this.get_self_id() - p2.get_self_id();
		return val;
	}

	/**
	 * Matches on parent and proxy and ignores self: (5,2,7) and (5,2,9) give true.
	 */
	public boolean is_doll_parent(Id_pak real_doll) {
		return get_parent_id() == real_doll.get_parent_id()
				&& get_proxy_id() == real_doll.get_proxy_id();
	}

	/**
	 * Prints the same three values as debug_ori under anime labels.
	 */
	public String debug_anime() {
		String s = "";
		s += "STORE=" + this.get_STORE() + "; TYPE="
				+ this.get_ANIME_TYP_id() + "; ANIME="
				+ this.get_ANIME_id();
		return s;
	}

	public String debug_ori() {
		String s = "";
		s += "Parent=" + this.get_STORE() + "; Proxy="
				+ this.get_proxy_id() + "; Self="
				+ this.get_self_id();
		return s;
	}

}
