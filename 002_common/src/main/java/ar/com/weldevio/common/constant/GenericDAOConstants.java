package ar.com.weldevio.common.constant;

/**
 * Contains SQL clause constants used to build generic DAO queries
 * 
 *
 */
public interface GenericDAOConstants {

    /**
     * All fields sql clause
     */
    public static final String ALL_FIELDS_SQL_CLAUSE = " * ";

    /**
     * Count sql clause
     */
    public static final String COUNT_SQL_CLAUSE = " count(*) ";

    /**
     * Select sql clause
     */
    public static final String SELECT_SQL_CLAUSE = " select ";

    /**
     * From sql clause
     */
    public static final String FROM_SQL_CLAUSE = " from ";

    /**
     * Where sql clause
     */
    public static final String WHERE_SQL_CLAUSE = " where ";

    /**
     * Basic sql query clause
     */
    public static final String BASIC_SQL_QUERY_CLAUSE = SELECT_SQL_CLAUSE + ALL_FIELDS_SQL_CLAUSE + FROM_SQL_CLAUSE;

    /**
     * Basic sql count query clause
     */
    public static final String BASIC_SQL_COUNT_QUERY_CLAUSE = SELECT_SQL_CLAUSE + COUNT_SQL_CLAUSE + FROM_SQL_CLAUSE;
}
