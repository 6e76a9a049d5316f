create table if not exists order_info (
	order_id varchar(32) primary key,
	status varchar(16),
	order_date timestamp,
	customer_id varchar(32),
	supplier_id varchar(32),
	sale_id varchar(32),
	total_quantity decimal(18, 2),
	total_amount decimal(18, 2)
);

create table if not exists order_detail (
	order_id varchar(32) not null,
	seq int not null,
	product_id varchar(32),
	product_name varchar(64),
	price decimal(18, 2),
	quantity decimal(18, 2),
	amount decimal(18, 2),
	primary key (order_id, seq)
);

create table if not exists user_info (
	username varchar(64) primary key
);
