package ar.com.weldevio.common.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Null arrays and null collections count as empty, with size 0, throughout the size and emptiness
 * helpers.
 */
public class CollectionHelper {
	
	/**
	 * Zero-length arrays can be shared, since they have no elements to modify.
	 */
	public static final int[] EMPTY_INTEGER_ARRAY = new int[0];
	public static final String[] EMPTY_STRING_ARRAY = new String[0];
	public static final int[] NULL_INTEGER_ARRAY = null;
	public static final String[] NULL_STRING_ARRAY = null;
	
	private static Logger logger = Logger.getLogger(CollectionHelper.class);  

	/**
	 * Constructor.
	 */
	private CollectionHelper() {
		
	}
	public static void setLogLevel(Level logLevel) {
		logger.setLevel(logLevel);
	}
	/**
	 * Convierte un List de Object en un arreglo de Object[].
	 * 
	 * @param listObjects
	 * @return
	 */
	public static Object[] convertTo(List<Object> listObjects) { 
		// A null list throws; the result is a new array sized to the list.
		return listObjects.toArray(new Object[listObjects.size()]);
	}
	/**
	 * Convierte el array de Object a un List.
	 * 
	 * @param objects
	 * @return
	 */
	public static List<?> convertTo(Object[] objects) {
		// A null array gives an empty list, never null; the list is a fresh ArrayList, not backed
		// by the array.
		List<Object> arrayListObject = new ArrayList<Object>();
		if(objects != null) {
			for (int i = 0; i < objects.length; i++) {
				Object object = objects[i];
				arrayListObject.add(object);
			}
		}
		return arrayListObject;
	}
	/**
	 * Determina si el object[] está vacío o no.
	 * 
	 * @param entities
	 * @return
	 */
	public static boolean isEmpty(Object[] entities) {
		return entities == null || (entities != null && entities.length == 0);
	}
	/**
	 * Indica si el array tiene uno o más elementos.
	 * 
	 * @param entities
	 * @return
	 */
	public static boolean isNotEmpty(Object[] entities) {
		return !isEmpty(entities); 
	}
	/**
	 * Indica si la colección tiene uno o más elementos.
	 * 
	 * @param entities
	 * @return
	 */
	public static boolean isNotEmpty(Collection<?> entities) {
		// A null collection gives false; otherwise the collection is copied to an array only to
		// test its length.
		return entities != null && !isEmpty(entities.toArray());
	}
	/**
	 * Indica si el array tiene uno o más elementos.
	 * 
	 * @param entities
	 * @return
	 */
	public static boolean isNotEmptyAsArray(Object... entities) {
		// Varargs: a call with no arguments gives a zero-length array and false; a single (Object)
		// null argument is a one-element array and gives true.
		return !isEmpty(entities); 
	}
	/**
	 * Indica si el array tiene la misma cantidad de elementos.
	 * 
	 * @param entities
	 * @param length
	 * @return
	 */
	public static boolean hasEntities(Object[] entities, Long length) {
		// An empty array gives false even when length is 0; length is only unboxed when the array
		// has elements, e.g. three elements and 3L gives true.
		return isNotEmpty(entities) && entities.length == length.longValue();
	}
	/**
	 * Obtiene el tamaño del array, en el caso que sea null retorna 0.
	 * 
	 * @param entities
	 * @return
	 */
	public static Integer getSizeFromArray(Object[] entities) {
		return isNotEmpty(entities) ? entities.length : 0;
	}
	/**
	 * Obtiene el tamaño de la colección, en el caso que sea null retorna 0.
	 * 
	 * @param entities
	 * @return
	 */
	public static Integer getSizeFromCollection(Collection<?> entities) {
		return isNotEmpty(entities) ? entities.size() : 0;
	}
	/**
	 * Obtiene el tamaño del arreglo de objetos.
	 * 
	 * @param entities
	 * @return
	 */
	public static Integer getSizeFrom(Object... entities) {
		// A call with no arguments gives 0; two separate arguments give 2; an Object[] passed
		// directly counts its elements.
		return getSizeFromArray(entities);
	}
	/**
	 * Suma el tamaño del array para poder obtener, luego, la pos final para agregar los elementos.
	 * 
	 * @param entities1
	 * @param entities2
	 * @return
	 */
	public static Integer sumSize(Object[] entities1, Object[] entities2) {
		return getSizeFromArray(entities1) + getSizeFromArray(entities2);
	}
	/**
	 * Suma el tamaño del array para poder obtener, luego, la pos final para agregar los elementos.
	 * 
	 * @param entities1
	 * @param entities2
	 * @param beginSize
	 * @return
	 */
	public static Integer sumSize(Object[] entities1, Object[] entities2, Integer beginSize) {
		// A null beginSize throws when unboxed; e.g. beginSize 2 with arrays of 3 and null gives
		// 5.
		return beginSize + getSizeFromArray(entities1) + getSizeFromArray(entities2);
	}
	/**
	 * Returns a string array.
	 * 
	 * @param collection
	 * @return
	 */
	public static String[] convertGenericTo(List<String> collection) {
		// A null or empty list gives a new zero-length array, never null.
		String[] array = new String[] {};
		if (collection != null && collection.size() > 0) {
			array = new String[collection.size()];
			for (int i = 0; i < collection.size(); i++)
				array[i] = collection.get(i);
		}
		return array;
	}
	/**
	 * Converts a generic array to list.
	 * 
	 * @param array
	 * @return
	 */
	public static <T> List<T> convertGenericTo(T[] array) {
		List<T> list = new ArrayList<T>();
		if (array != null && array.length > 0) {
			for (T t : array) {
				list.add(t);
			}
		}
		return list;
	}
	/**
	 * Union de la lista.
	 * @param a
	 * @param b
	 * @return
	 */
	public static <T> List<T> union(List<T> a, List<T> b) {
	    // A null a or b throws; the new list holds a then b, with duplicates kept.
	    List<T> list = new ArrayList<T>();
	    list.addAll(a);
	    list.addAll(b);
	    return list;
	}
	/**
	 * Indica si la colección tiene el tamaño indicado.
	 * 
	 * @param collection
	 * @param size
	 * @return
	 */
	public static <T> boolean hasCollectionSize(Collection<T> collection, int size) {
		// A null collection counts as size 0, so a null collection with size 0 gives true.
		return getSizeFromCollection(collection) == size;
	}
	/**
	 * Determina si la colección tiene más entidades que el parámetro size.
	 * 
	 * @param collection
	 * @param size
	 * @return
	 */
	public static <T> boolean hasSizeCollectionMoreThan(Collection<T> collection, int size) {
		return size < getSizeFromCollection(collection);
	}
	/**
	 * Determina si la lista tiene menos entidades que el parámetro size
	 * @param collection
	 * @param size
	 * @return
	 */
	public static <T> boolean hasSizeCollectionLessThan(Collection<T> collection, int size) {
		return size > getSizeFromCollection(collection);
	}
	/**
	 * Convierte un conjunto a una lista.
	 * 
	 * @param collection
	 * @return
	 */
	public static <T> List<T> convertToList(Collection<T> collection) {
		List<T> list = new ArrayList<T>();
		list.addAll(collection);
		return list;
	}
	/**
	 * Convierte una lista a una colección.
	 * 
	 * @param list
	 * @return
	 */
	public static <T> Collection<T> convertToCollection(List<T> list) {
		Collection<T> collection = new ArrayList<T>();
		collection.addAll(list);
		return collection;
	}
}
