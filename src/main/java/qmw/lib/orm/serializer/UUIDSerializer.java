/*
 * Converts UUID values to their standard String form and back, with null mapping to null.
 * deserialize throws IllegalArgumentException when the string is not a valid UUID.
 */
package qmw.lib.orm.serializer;

import java.util.UUID;

/**
 * UUID序列化器
 */
public final class UUIDSerializer extends TypeSerializer {

	@Override
	public Class<?> getDeserializedType() {
		return UUID.class;
	}

	@Override
	public Class<?> getSerializedType() {
		return String.class;
	}

	@Override
	public String serialize(Object data) {
		return data == null ? null : ((UUID)data).toString();
	}

	@Override
	public UUID deserialize(Object data) {
		return data == null ? null : UUID.fromString((String)data);
	}

}
