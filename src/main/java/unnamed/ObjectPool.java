/*
 * Stack of up to maxPoolSize objects, or 256 with the no-arg constructor: release and putIfAbsent
 * push at top, and acquire pops the most recently pushed object. Pushes onto a full pool are
 * dropped silently, and putIfAbsent also rejects a duplicate by identity.
 */
package unnamed;

/**
 * Standard fixed-size object pool implementation.
 */
public class ObjectPool {
	public final Object[] pool;
	/**
	 * Count of filled slots; every slot at or above top is null.
	 */
	public int top;

	public ObjectPool(final int maxPoolSize) {
		if (maxPoolSize <= 0) {
			ErrorLog.requireFailed("The max pool size must be > 0");
			throw null;
		}
		pool = new Object[maxPoolSize];
	}

	public Object acquire() {
		if (top > 0) {
			int index = top - 1;
			Object obj = pool[index];
			obj.getClass(); // null-check
			pool[index] = null;
			top--;
			return obj;
		} else {
			return null;
		}
	}

	public void release(final PooledObject obj) {
		if (top < pool.length) {
			pool[top++] = obj;
		}
	}

	public boolean putIfAbsent(Object obj) {
		obj.getClass(); // null-check

		for (int i = 0; i < top; ++i) {
			if (pool[i] == obj) {
				ErrorLog.checkFailed("Already in the pool!");
				return false;
			}
		}

		if (top < pool.length) {
			pool[top++] = obj;
			return true;
		} else {
			return false;
		}
	}

	public ObjectPool() {
		pool = new Object[256];
	}
}
