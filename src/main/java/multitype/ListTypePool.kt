package multitype

open class ListTypePool(
    capacity: Int = 0,
    open val types: MutableList<Type<*>> = ArrayList(capacity)
) : TypePool {

    override fun unregister(clazz: Class<*>): Boolean {
        // Removes every entry with exactly this clazz, never subclasses; true if any went.
        return types.removeAll { it.clazz == clazz }
    }

    /**
     * @return 当前集合中类型为[clazz]或[clazz]的超类的下标，如果没找到返回-1
     * public class A{}; public class B:A(){}; public class C:A();public class D:C();
     * types={b,c}; indexOf(Integer.class )==-1; [条件1], indexOf(B::class.java)==0,indexOf(C::class.java,)==1;[条件2]
     * types={b,a}; indexOf(D::class.java)==1;[条件3]
     * types={b,c}; indexOf(D::class.java)==1;[条件3]
     */
    override fun indexOf(clazz: Class<*>): Int {
        // An exact match wins even if an earlier entry is a supertype.
        var index = types.indexOfFirst { it.clazz == clazz }; if (index != -1) return index; index = 0

        // 类型的clazz是clazz的父类或超类,返回下标
        types.forEach {
            // Otherwise the first assignable entry in registration order wins.
            if (it.clazz.isAssignableFrom(clazz)) return index; index++
        }
        return -1
    }

    override fun <T : Any> register(type: Type<T>) {
        types += type
    }

    /**
     * Unchecked cast; a wrong T fails later where it is used.
     */
    override fun <T : Any> getType(index: Int): Type<T> = types[index] as Type<T>

}
