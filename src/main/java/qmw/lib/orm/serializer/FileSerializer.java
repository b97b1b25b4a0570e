/*
 * Converts File values to their String path and back by casting the given Object. Null maps to
 * null in both directions.
 */
package qmw.lib.orm.serializer;

import java.io.File;

public final class FileSerializer extends TypeSerializer {

	@Override
	public Class<?> getDeserializedType() {
		return File.class;
	}

	@Override
	public Class<?> getSerializedType() {
		return String.class;
	}

	@Override
	public String serialize(Object data) {
		return data == null ? null : ((File)data).toString();
	}

	@Override
	public File deserialize(Object data) {
		return data == null ? null : new File((String)data);
	}

}
