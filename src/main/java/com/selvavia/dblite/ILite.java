package com.selvavia.dblite;

import java.util.List;

/**
 * 对SQL数据库进行增删改查操作
 *
 * @param <T> 数据库表结构对象
 * @see DbLite
 * @see Condition
 * @see SqlConfig
 * @see DbLiteContext
 */
public interface ILite<T> {
    /**
     * 更新entity所表示的数据，由whereClause和whereArgs决定查询哪条数据进行更新
     * <p/>
     * whereClause外部查询条件。例如whereClause = year = ? and name = ? and height = ?
     * 则whereArgs = new String[]{"2015","name","100"}。
     * 注意问号的顺序和赋值的顺序
     * <p/>
     * whereArgs外部查询条件的值。详情看whereClause
     *
     * @param entity      更新源
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @return 成功更新数据条数
     */
    int update(T entity, String whereClause, String[] whereArgs);

    /**
     * 更新entity所表示的数据，由whereClause和whereArgs决定查询哪条数据进行更新。
     * 如果该数据不存在，则插入
     * <p/>
     * whereClause外部查询条件。例如whereClause = year = ? and name = ? and height = ?
     * 则whereArgs = new String[]{"2015","name","100"}。
     * 注意问号的顺序和赋值的顺序
     * <p/>
     * whereArgs外部查询条件的值。详情看whereClause
     *
     * @param entity      更新源
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @return 成功更新数据条数
     */
    int updateOrInsert(T entity, String whereClause, String[] whereArgs);

    /**
     * 更新oldEntity所表示的数据为newEntity。oldEntity和newEntity实例同一张表
     * 更新条件由oldEntity决定，如果oldEntity为空，则更新整张表
     *
     * @param oldEntity 更新源
     * @param newEntity 新数据源
     * @return 成功更新数据条数
     */
    int update(T oldEntity, T newEntity);

    /**
     * 更新oldEntity所表示的数据为newEntity。oldEntity和newEntity实例同一张表
     * 更新条件由oldEntity决定，如果oldEntity为空，则更新整张表.
     * 如果没有符合条件的数据，则插入
     *
     * @param oldEntity 更新源
     * @param newEntity 新数据源
     * @return 成功更新数据条数
     */
    int updateOrInsert(T oldEntity, T newEntity);

    /**
     * 更新entity所表示的数据，更新哪条数据由condition决定
     *
     * @param entity    更新源
     * @param condition 外部查询条件
     * @return 成功更新数据条数
     */
    int update(T entity, Condition condition);

    /**
     * 更新entity所表示的数据，更新哪条数据由condition决定
     * 如果condition所表示的条数不存在，则插入
     *
     * @param entity    更新源
     * @param condition 外部查询条件
     * @return 成功更新数据条数
     */
    int updateOrInsert(T entity, Condition condition);

    /**
     * 插入entity所表示的数据
     *
     * @param entity 插入内容
     * @return 插入位置，如果返回值为-1，则插入失败
     */
    long insert(T entity);

    /**
     * 插入entity所表示的数据
     *
     * @param entity 插入内容
     * @return 插入位置，如果返回值为-1，则插入失败
     */
    long insert(List<T> entity);

    /**
     * 删除entity所表示的数据
     *
     * @param entity 删除对象
     * @return 成功删除数据的条数
     */
    int delete(T entity);

    /**
     * 删除指定数据表
     *
     * @return 删除成功
     */
    boolean delete();

    /**
     * 删除指定条件的数据
     *
     * @param whereClause 删除条件
     * @param whereArgs   删除条件的值
     * @return 成功删除数据条例
     */
    int delete(String whereClause, String[] whereArgs);

    /**
     * 删除指定条件的数据
     *
     * @param condition 删除条件
     * @return 成功删除数据条数
     */
    int delete(Condition condition);

    /**
     * 查询数据表的数据条数
     *
     * @return 查询条数
     */
    int count();

    /**
     * 查询指定数据是否存在
     *
     * @return 查询结果
     */
    boolean exists();

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @return 查询结果
     */
    List<T> select(String whereClause, String[] whereArgs);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @return 查询结果
     */
    List<T> select(Condition condition);

    /**
     * 查询entity表示的所有数据
     *
     * @param entity 查询对象
     * @return 查询结果
     */
    List<T> select(T entity);

    /**
     * 查询指定数据表的所有数据
     *
     * @return 查询结果
     */
    List<T> select();

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @param orderBy     排序
     * @param distinct    是否去重
     * @return 查询结果
     */
    List<T> select(String whereClause, String[] whereArgs, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @param orderBy   排序
     * @param distinct  是否去重
     * @return 查询结果
     */
    List<T> select(Condition condition, String orderBy, Boolean distinct);

    /**
     * 查询entity表示的所有数据
     *
     * @param entity   查询对象
     * @param orderBy  排序。如果返回的集合不正确，则检查此字段
     * @param distinct 是否去重
     * @return 查询结果
     */
    List<T> select(T entity, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @param limit       返回值条数
     * @return 查询结果
     */
    List<T> select(String whereClause, String[] whereArgs, Integer limit);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @param limit     返回值条数
     * @return 查询结果
     */
    List<T> select(Condition condition, Integer limit);

    /**
     * 查询指定条件的所有数据
     *
     * @param entity 查询对象
     * @param limit  返回值条数
     * @return 查询结果
     */
    List<T> select(T entity, Integer limit);

    /**
     * 查询指定条件的所有数据
     *
     * @param entity  查询对象
     * @param limit   返回值条数
     * @param orderBy 排序。如果返回的集合不正确，则检查此字段
     * @param distinct 是否去重
     * @return 查询结果
     */
    List<T> select(T entity, Integer limit, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @param limit       返回值条数
     * @param orderBy     排序
     * @param distinct    是否去重
     * @return 返回查询值
     */
    List<T> select(String whereClause, String[] whereArgs, Integer limit, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @param limit     返回值条数
     * @param orderBy   排序
     * @param distinct  是否去重
     * @return 返回查询值
     */
    List<T> select(Condition condition, Integer limit, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @param limit       返回值条数
     * @param offset      表示返回结果的偏移位置
     * @return 返回查询值
     */
    List<T> select(String whereClause, String[] whereArgs, Integer limit, Integer offset);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @param limit     返回值条数
     * @param offset    表示返回结果的偏移位置
     * @return 返回查询值
     */
    List<T> select(Condition condition, Integer limit, Integer offset);

    /**
     * 查询指定条件的所有数据
     *
     * @param entity 查询对象
     * @param limit  返回值条数
     * @param offset 表示返回结果的偏移位置
     * @return 查询结果
     */
    List<T> select(T entity, Integer limit, Integer offset);

    /**
     * 查询指定条件的所有数据
     *
     * @param whereClause 查询条件
     * @param whereArgs   查询条件的值
     * @param limit       返回值条数
     * @param offset      表示返回结果的偏移位置
     * @param orderBy     排序
     * @param distinct    是否去重
     * @return 返回查询值
     */
    List<T> select(String whereClause, String[] whereArgs, Integer limit, Integer offset, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param condition 查询条件
     * @param limit     返回值条数
     * @param offset    表示返回结果的偏移位置
     * @param orderBy   排序
     * @param distinct  是否去重
     * @return 返回查询值
     */
    List<T> select(Condition condition, Integer limit, Integer offset, String orderBy, Boolean distinct);

    /**
     * 查询指定条件的所有数据
     *
     * @param entity  查询对象
     * @param limit   返回值条数
     * @param offset  表示返回结果的偏移位置
     * @param orderBy 排序。如果返回的集合不正确，则检查此字段
     * @param distinct 是否去重
     * @return 查询结果
     */
    List<T> select(T entity, Integer limit, Integer offset, String orderBy, Boolean distinct);
}
