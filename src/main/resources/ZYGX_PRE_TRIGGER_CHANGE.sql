create table if not exists ZYGX_PRE_TRIGGER_CHANGE (
    TRIGGER_ID varchar(32) primary key,
    DIR_ID varchar(64),
    DIR_NAME varchar(255),
    TABLE_NAME varchar(128),
    RECORD_TIMESAMP timestamp default current_timestamp
);
