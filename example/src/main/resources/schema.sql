create table item (
	id bigint auto_increment primary key,
	code varchar(32),
	name varchar(64),
	create_time timestamp,
	update_time timestamp,
	version bigint default 0 not null,
	is_deleted boolean default false not null
);
