package ar.com.weldevio.common.location;

import org.springframework.web.multipart.MultipartFile;

/**
 * Interfaz que define un archivo sobre el servidor
 * 
 */
public interface ServerLocation {

	/**
	 * Obtiene el path base
	 * 
	 * @return El path base
	 */
	public String getBasePath();

	/**
	 * Agrega un nombre de archivo a la lista de archivos que no serán borrados
	 * @param name
	 *            El nombre del archivo
	 */
	public void addNonDeletedFile(String name);

	/**
	 * Obtiene el path real de la base. El mismo deber estar adecuado con una
	 * barra al final del path, lista para concatenar con el nombre del archivo
	 * a crear/borrar.
	 * 
	 * @return El path real base
	 */
	public String getRealBasePath();

	/**
	 * Obtiene el path real para el nombre indicado
	 * 
	 * @param fileName
	 *            El nombre del archivo
	 * @return El path completo
	 */
	public String getReaPathFor(String fileName);

	/**
	 * Borra un archivo determinado por su nombre
	 * 
	 * @param fileName
	 *            El nombre del archivo a borrar
	 * @return True si se pudo borrar, false si no, o si no se encontro.
	 */
	public boolean deleteFile(String fileName);

	/**
	 * Transfiere el archivo recibido al destino indicado. El archivo es movido.
	 * 
	 * @param multipartFile
	 *            El archivo
	 * @param destinationFileName
	 *            El nombre del archivo destino
	 */
	public void transferTo (MultipartFile multipartFile, String destinationFileName);
}
