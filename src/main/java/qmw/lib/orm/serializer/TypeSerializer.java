/*
 * Contract for two-way value converters: the two Class getters name the pair of types, and
 * serialize and deserialize convert between them.
 */
package qmw.lib.orm.serializer;

/**
 * 抽象类的实现值序列化/反序列化
 * 
 * 所有{ @link TypeSerializer TypeSerializTypeSerializeres }必须重写所有方法
 */
public abstract class TypeSerializer {
	
	public abstract Class<?> getSerializedType();

	public abstract Class<?> getDeserializedType();
	
	public abstract Object serialize(Object data);

	public abstract Object deserialize(Object data);
}
